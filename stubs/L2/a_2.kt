// Stand-in for the obfuscated name of androidx.glance's AndroidResourceImageProvider (the same class).
package L2

typealias a_2 = androidx.glance.AndroidResourceImageProvider
