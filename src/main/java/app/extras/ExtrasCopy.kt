/*
 * Builds an Extras whose map starts with every entry of another Extras.
 */
package app.extras

public class ExtrasCopy : app.extras.Extras {
    public constructor(initialExtras: app.extras.Extras) : super() {
        map.putAll(initialExtras.map)
    }
}
