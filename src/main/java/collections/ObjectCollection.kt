/*
 * Declares an abstract base for read-only collections whose elements are typed as Any.
 */
package collections

abstract class ObjectCollection() : Collection<Any> {

}
