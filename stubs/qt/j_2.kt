// Stands in for kotlin.text's Regex under the obfuscated name qt.j_2.
package qt

typealias j_2 = Regex
