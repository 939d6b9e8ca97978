// Stand-in for the obfuscated name of androidx.glance's TintColorFilterParams (the same class).
package L2

typealias t_2 = androidx.glance.TintColorFilterParams
