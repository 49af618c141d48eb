/*
 * Decides whether a member counts as a visible declaration by checking the types of its value
 * parameters against builtin classifiers. A type qualifies when its classifier is builtin and is
 * not the class isUnitClass matches, or when it is a type alias whose expanded type qualifies.
 * isGenerallyResolvable and isTypeAliasBased call each other, so chains of aliases are followed to
 * the end. isVisibleDeclaration first rejects non-callables, private members, and members whose
 * container is builtin or special.
 */
package resolve

import checks.BuiltinMethods
import checks.SpecialContainers
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.DeclarationDescriptor
import descriptors.DescriptorVisibilities
import descriptors.MemberDescriptor
import descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.c_2
import types.KotlinType
import typeutils.expandedType
import utils.DescriptorUtils

fun hasNonNullableClassifier(kotlinType: KotlinType): Boolean {
    // A type with no declaration descriptor yields false.
    return kotlinType.constructor.declarationDescriptor?.let { rootDescriptor ->
        isMemberWithSpecialScope(rootDescriptor)
    } ?: false
}

private fun isUnitClass(cd: ClassDescriptor): Boolean {
    return DescriptorUtils.getFqName(cd) == c_2.n
}

fun isMemberWithSpecialScope(decl: DeclarationDescriptor): Boolean {
    return BuiltinMethods.isBuiltin(decl) && !isUnitClass(decl as ClassDescriptor)
}

private fun isTypeAliasBased(type: KotlinType): Boolean {
    val descriptor = type.constructor.declarationDescriptor as? TypeAliasDescriptor ?: return false
    return isGenerallyResolvable(descriptor.expandedType)
}

private fun isGenerallyResolvable(kotlinType: KotlinType): Boolean {
    return hasNonNullableClassifier(kotlinType) || isTypeAliasBased(kotlinType)
}

fun MemberDescriptor.isVisibleDeclaration(): Boolean {
    val descriptor = this as? CallableDescriptor ?: return false

    if (DescriptorVisibilities.isPrivate(descriptor.visibility)) return false

    if (BuiltinMethods.isBuiltin(descriptor.containingDeclaration)) return false
    if (SpecialContainers.isSpecialContainer(descriptor.containingDeclaration)) return false

    // A callable with no value parameters yields false, because any over an empty list is false.
    return descriptor.valueParameters.any {
        isGenerallyResolvable(it.type)
    }
}
