/*
 * Finds the ClassDescriptor for a JavaClass by trying three routes in order. A class with a
 * qualified name whose origin kind is SOURCE goes to the ClassFinder. A nested class is looked up
 * in its outer class's inner-class scope. A remaining top-level class with a qualified name is
 * resolved through the first package fragment of its parent package.
 */
package resolve

import descriptors.ClassDescriptor
import finder.ClassFinder
import loader.DeclarationComponents
import lookup.NoLookupLocation
import packages.LazyPackageDescriptor
import structure.JavaClass
import structure.SourceKind

class DescriptorResolver(
    val components: DeclarationComponents,
    private val classFinder: ClassFinder
) {

    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
        val fqName = javaClass.fqName
        if (fqName != null && javaClass.lightClassOriginKind == SourceKind.SOURCE) {
            return classFinder.findClass(fqName)
        }
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // The recursion climbs the nesting chain; a null outer descriptor, or a classifier
            // that is not a class, gives null.
            val outerClassDescriptor = resolveClassDescriptor(outerClass)
            return outerClassDescriptor?.unsubstitutedInnerClassesScope?.getContributedClassifier(javaClass.name, NoLookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
        }
        if (fqName != null) {
            // If the parent package has no fragments, firstOrNull gives null and so does the
            // result.
            val packageFragment = components.getPackageFragments(fqName.parent()).firstOrNull() as LazyPackageDescriptor?
            return packageFragment?.resolveClass(javaClass)
        }
        // Reached only by a class with no qualified name and no outer class.
        return null
    }
}
