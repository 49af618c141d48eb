/*
 * Calls reporter.report() unless the state is ReportState.Ignored, through two entry points. One
 * takes a class descriptor and a name; the other turns a descriptor's qualified name and a member
 * name into strings and then delegates to reportWithNames.
 */
package util.guard

import descriptors.ClassDescriptor
import descriptors.DescriptorWithFqName
import lookup.ReportState
import lookup.Reporter
import names.Name

fun reportUnlessIgnored(
    state: ReportState,
    reporter: Reporter,
    cd: ClassDescriptor,
    name: Name
) {
    if (state == ReportState.Ignored) return
    reporter.report()
}

fun reportForDescriptor(state: ReportState, reporter: Reporter, descriptor: DescriptorWithFqName, name: Name) {
    reportWithNames(
        state,
        reporter,
        descriptor.fqName.asString(),
        name.asString()
    )
}

fun reportWithNames(state: ReportState, reporter: Reporter, containerName: String, memberName: String) {
    if (state == ReportState.Ignored) return
    reporter.report()
}
