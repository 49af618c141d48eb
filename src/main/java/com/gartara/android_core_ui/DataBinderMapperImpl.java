/*
 * Maps layout resource ids and view tags to the generated binding classes for this module's seven
 * layouts, and maps BR ids to binding variable names, for the data binding runtime. getDataBinder
 * works in two steps. First, layoutIds turns a resource id into a small local constant. Then a
 * switch on that constant checks the root view's tag string before it constructs the matching
 * binding. getLayoutId goes the other way, from a tag to a resource id, through
 * InnerLayoutIdLookup. Static initializers fill both nested lookup tables on first use of each
 * class, so the tables are complete before any lookup reads them. collectDependencies names the
 * base-adapters mapper as this mapper's only dependency.
 */
package com.gartara.android_core_ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import bindings.BodaBalanceViewBinding;
import bindings.BodaPhoneNumberEditTextBinding;
import bindings.FragmentBalanceInfoDialogBinding;
import bindings.ItemNetworkStateBinding;
import bindings.PaginatedBodaRecyclerViewBinding;
import bindings.PaginatedNestedRecyclerViewBinding;
import bindings.SafebodaSliderViewBinding;

import app.ids.BindingIds;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. That
     * lets getDataBinder read 0 as "not a layout of this module".
     */
    private static final int LAYOUT_BODABALANCEVIEW = 1;
    private static final int LAYOUT_BODAPHONENUMBEREDITTEXT = 2;
    private static final int LAYOUT_FRAGMENTBALANCEINFODIALOG = 3;
    private static final int LAYOUT_ITEMNETWORKSTATE = 4;
    private static final int LAYOUT_PAGINATEDBODARECYCLERVIEW = 5;
    private static final int LAYOUT_PAGINATEDNESTEDRECYCLERVIEW = 6;
    private static final int LAYOUT_SAFEBODASLIDERVIEW = 7;

    // Layout resource id -> local layout constant; 0 means the layout is not bound here.
    private static final SparseIntArray layoutIds = new SparseIntArray(7);

    static {
        // SparseIntArray.put overwrites an existing key, so each resource id must appear once. A
        // repeated id would leave only the last constant reachable.
        layoutIds.put(BindingIds.boda_balance_view, LAYOUT_BODABALANCEVIEW);
        layoutIds.put(BindingIds.boda_phone_number_edit_text, LAYOUT_BODAPHONENUMBEREDITTEXT);
        layoutIds.put(BindingIds.fragment_balance_info_dialog, LAYOUT_FRAGMENTBALANCEINFODIALOG);
        layoutIds.put(BindingIds.item_network_state, LAYOUT_ITEMNETWORKSTATE);
        layoutIds.put(BindingIds.paginated_boda_recyclerview, LAYOUT_PAGINATEDBODARECYCLERVIEW);
        layoutIds.put(BindingIds.paginated_nested_recycler_view, LAYOUT_PAGINATEDNESTEDRECYCLERVIEW);
        // This entry's constant name does not follow its resource name. The matching switch case
        // and tag check use the resource name gartara_slider_view.
        layoutIds.put(BindingIds.gartara_slider_view, LAYOUT_SAFEBODASLIDERVIEW);
    }

    /**
     * Each call builds a new list holding a new base-adapters mapper instance, the single entry
     * the list capacity of 1 is sized for.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 11 yields null.
        return InnerBrLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id that is not in layoutIds maps to 0. For example, an id belonging to
        // another module skips the whole block, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts known here. A known layout whose root view has no
            // tag throws before any case is tried.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's tag ending in _0. Any other tag, including
            // the tag of a different layout, throws IllegalArgumentException with the received tag
            // in the message.
            switch(localizedLayoutId) {
                case  LAYOUT_BODABALANCEVIEW: {
                    // equals is called on the string literal, so a tag that is not a String fails
                    // the comparison and reaches the throw rather than raising ClassCastException.
                    if ("layout/boda_balance_view_0".equals(tag)) {
                        return new BodaBalanceViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for boda_balance_view is invalid. Received: " + tag);
                }
                case  LAYOUT_BODAPHONENUMBEREDITTEXT: {
                    if ("layout/boda_phone_number_edit_text_0".equals(tag)) {
                        return new BodaPhoneNumberEditTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for boda_phone_number_edit_text is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBALANCEINFODIALOG: {
                    if ("layout/fragment_balance_info_dialog_0".equals(tag)) {
                        return new FragmentBalanceInfoDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_balance_info_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMNETWORKSTATE: {
                    if ("layout/item_network_state_0".equals(tag)) {
                        return new ItemNetworkStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
                }
                case  LAYOUT_PAGINATEDBODARECYCLERVIEW: {
                    if ("layout/paginated_boda_recyclerview_0".equals(tag)) {
                        return new PaginatedBodaRecyclerViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for paginated_boda_recyclerview is invalid. Received: " + tag);
                }
                case  LAYOUT_PAGINATEDNESTEDRECYCLERVIEW: {
                    if ("layout/paginated_nested_recycler_view_0".equals(tag)) {
                        return new PaginatedNestedRecyclerViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for paginated_nested_recycler_view is invalid. Received: " + tag);
                }
                case  LAYOUT_SAFEBODASLIDERVIEW: {
                    if ("layout/gartara_slider_view_0".equals(tag)) {
                        return new SafebodaSliderViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for gartara_slider_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids unknown to this module, because every known case either
        // returns a binding or throws.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same "no layout" result that an unknown tag gives below.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/item_network_state_0" returns BindingIds.item_network_state, while
        // "layout/item_network_state_1" has no entry, so the method returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any table lookup or tag read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // Binding variable names by BR id.
    private static class InnerBrLookup {
        /**
         * Keys run densely from 0 to 11, and the capacity of 12 equals the entry count.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(12);
        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "backgroundColor");
            brIdNames.put(2, "direction");
            brIdNames.put(3, "errorMessage");
            brIdNames.put(4, "img");
            brIdNames.put(5, "isBalanceVisible");
            brIdNames.put(6, "isBlockedBalanceVisible");
            brIdNames.put(7, "isError");
            brIdNames.put(8, "labelColor");
            brIdNames.put(9, "labelText");
            brIdNames.put(10, "showTvCheckTransaction");
            brIdNames.put(11, "title");
        }
    }

    // Layout resource ids by view tag.
    private static class InnerLayoutIdLookup {
        /**
         * There is one entry per layout in layoutIds. Each tag here is the same literal its switch
         * case accepts, and each value is the same resource id that layoutIds uses as a key. A
         * result from getLayoutId therefore leads getDataBinder to that layout's binding.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);
        static {
            sKeys.put("layout/boda_balance_view_0", BindingIds.boda_balance_view);
            sKeys.put("layout/boda_phone_number_edit_text_0", BindingIds.boda_phone_number_edit_text);
            sKeys.put("layout/fragment_balance_info_dialog_0", BindingIds.fragment_balance_info_dialog);
            sKeys.put("layout/item_network_state_0", BindingIds.item_network_state);
            sKeys.put("layout/paginated_boda_recyclerview_0", BindingIds.paginated_boda_recyclerview);
            sKeys.put("layout/paginated_nested_recycler_view_0", BindingIds.paginated_nested_recycler_view);
            sKeys.put("layout/gartara_slider_view_0", BindingIds.gartara_slider_view);
        }
    }
}
