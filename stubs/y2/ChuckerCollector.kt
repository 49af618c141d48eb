// Stands in for Chucker's ChuckerCollector under the name y2.ChuckerCollector: the same type as
// y2.a_2, since the callers pass the two interchangeably.
package y2

typealias ChuckerCollector = a_2
