// Stand-in for the colour library's contrast curve (the ratio wanted at contrast levels -1, 0,
// 0.5 and 1): the served com.materialkolor.dynamiccolor.ContrastCurve itself.
package dynamiccolor

typealias ContrastCurve = com.materialkolor.dynamiccolor.ContrastCurve
