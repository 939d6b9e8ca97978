// Stand-in for the obfuscated name of androidx.glance.action.ActionParameters.Pair (the same class).
package M2

typealias d_2<T> = androidx.glance.action.ActionParameters.Pair<T>
