/*
 * Marker interface extending b_2 from T1 without adding members.
 */
package app.subscribe;

import T1.b_2;

public interface Bindable extends b_2 {
}
