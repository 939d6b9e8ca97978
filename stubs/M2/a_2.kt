// Stand-in for the obfuscated name of androidx.glance.action.Action (the same type).
package M2

typealias a_2 = androidx.glance.action.Action
