// Stand-in for a second obfuscated name of kotlin.enums.EnumEntries (which is sealed, so this is
// an interface of its own): the enum's entries as a read-only list.
package o4

interface a_2<E : Enum<E>> : List<E>
