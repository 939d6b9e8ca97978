// Stand-in for the obfuscated name of androidx.glance.action.ActionParameters.Key (the same class).
package M2

typealias c_2<T> = androidx.glance.action.ActionParameters.Key<T>
