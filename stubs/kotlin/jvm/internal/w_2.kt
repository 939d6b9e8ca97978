// Obfuscated name of kotlin.jvm.internal.Ref.ObjectRef (a final class): the real class under that
// name. Declaring in a kotlin.* package needs the compiler's -Xallow-kotlin-package.
package kotlin.jvm.internal

typealias w_2 = Ref.ObjectRef<Any?>
