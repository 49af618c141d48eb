/*
 * Declares what a declaration source answers for a class: function and property names, plus lookup
 * recording and fragment collection that write into collections the caller supplies.
 */
package resolve

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.LookupLocation
import names.Name

interface DeclarationProvider {

    companion object {
        /**
         * A composite over no providers: its name queries return empty lists and its collecting
         * calls leave their collections untouched.
         */
        val emptyProvider = CompositeDeclarationProvider(emptyList())
    }

    fun getFunctionNames(owner: ClassDescriptor): List<Name>

    fun recordLookup(descriptor: ClassDescriptor, name: Name, lookupLocations: MutableCollection<LookupLocation>)

    fun collectPackageFragments(cd: ClassDescriptor, list: MutableList<CallableDescriptor>)

    fun recordSpecialLookup(descriptor: ClassDescriptor, name: Name, lookupLocations: MutableCollection<LookupLocation>)

    fun getPropertyNames(owner: ClassDescriptor): List<Name>
}
