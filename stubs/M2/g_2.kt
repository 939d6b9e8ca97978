// Stand-in for the obfuscated name of androidx.glance.action's StartActivityClassAction (the same
// class): starts an activity class with the given parameters as extras.
package M2

typealias g_2 = androidx.glance.action.StartActivityClassAction
