/*
 * Fans each DeclarationProvider call out to a fixed list of providers, in list order. The name
 * queries concatenate every provider's results, so duplicates are kept and order follows the list.
 * The other calls hand the same mutable collection to each provider in turn, so all of them add to
 * one shared result.
 */
package resolve

import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.LookupLocation
import names.Name

class CompositeDeclarationProvider(
    private val providers: List<DeclarationProvider>
) : DeclarationProvider {


    /**
     * With an empty providers list this returns an empty list, which is how
     * DeclarationProvider.emptyProvider answers.
     */
    override fun getFunctionNames(owner: ClassDescriptor): List<Name> =
        providers.flatMap { it.getFunctionNames(owner) }

    override fun recordLookup(descriptor: ClassDescriptor, name: Name, lookupLocations: MutableCollection<LookupLocation>) {
        for (provider in providers) {
            provider.recordLookup(descriptor, name, lookupLocations)
        }
    }

    override fun collectPackageFragments(cd: ClassDescriptor, list: MutableList<CallableDescriptor>) {
        for (provider in providers) {
            provider.collectPackageFragments(cd, list)
        }
    }

    override fun recordSpecialLookup(descriptor: ClassDescriptor, name: Name, lookupLocations: MutableCollection<LookupLocation>) {
        for (provider in providers) {
            provider.recordSpecialLookup(descriptor, name, lookupLocations)
        }
    }

    override fun getPropertyNames(owner: ClassDescriptor): List<Name> =
        providers.flatMap { it.getPropertyNames(owner) }
}
