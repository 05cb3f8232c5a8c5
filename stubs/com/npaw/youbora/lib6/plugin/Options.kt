// A stand-in for the NPAW Youbora lib6 options (com.npaw.youbora.lib6.plugin.Options), not served by Maven Central.
// The obfuscated setter names are those the callers use; each value is recorded under its setter's name.
package com.npaw.youbora.lib6.plugin

import android.os.Bundle

class Options {
    /** Every value given, keyed by the setter that received it. */
    val values = LinkedHashMap<String, Any?>()

    fun L2(v: Boolean) { values["L2"] = v }
    fun K2(v: Boolean) { values["K2"] = v }
    fun F2(v: Boolean) { values["F2"] = v }
    fun T1(v: Boolean) { values["T1"] = v }
    fun x2(v: Boolean) { values["x2"] = v }
    fun H2(v: Long) { values["H2"] = v }
    fun p2(v: Bundle?) { values["p2"] = v }
    fun z2(v: Bundle?) { values["z2"] = v }
    fun P1(v: String?) { values["P1"] = v }
    fun O2(v: String?) { values["O2"] = v }
    fun U1(v: String?) { values["U1"] = v }
    fun G2(v: String?) { values["G2"] = v }
    fun v2(v: String?) { values["v2"] = v }
    fun A2(v: String?) { values["A2"] = v }
    fun I2(v: String?) { values["I2"] = v }
    fun E2(v: String?) { values["E2"] = v }
    fun s2(v: String?) { values["s2"] = v }
    fun u2(v: String?) { values["u2"] = v }
    fun J2(v: String?) { values["J2"] = v }
    fun t2(v: String?) { values["t2"] = v }
    fun y2(v: String?) { values["y2"] = v }
    fun W1(v: String?) { values["W1"] = v }
    fun B2(v: String?) { values["B2"] = v }
    fun M2(v: String?) { values["M2"] = v }
    fun C2(v: String?) { values["C2"] = v }
    fun S1(v: String?) { values["S1"] = v }
    fun w2(v: String?) { values["w2"] = v }
    fun D2(v: String?) { values["D2"] = v }
    fun R1(v: String?) { values["R1"] = v }
    fun m2(v: String?) { values["m2"] = v }
    fun r2(v: String?) { values["r2"] = v }
    fun n2(v: String?) { values["n2"] = v }
    fun o2(v: String?) { values["o2"] = v }
    fun q2(v: String?) { values["q2"] = v }
    fun V1(v: String?) { values["V1"] = v }
    fun Q1(v: String?) { values["Q1"] = v }
    fun X1(v: String?) { values["X1"] = v }
    fun e2(v: String?) { values["e2"] = v }
    fun f2(v: String?) { values["f2"] = v }
    fun g2(v: String?) { values["g2"] = v }
    fun h2(v: String?) { values["h2"] = v }
    fun i2(v: String?) { values["i2"] = v }
    fun j2(v: String?) { values["j2"] = v }
    fun k2(v: String?) { values["k2"] = v }
    fun l2(v: String?) { values["l2"] = v }
    fun Y1(v: String?) { values["Y1"] = v }
    fun Z1(v: String?) { values["Z1"] = v }
    fun a2(v: String?) { values["a2"] = v }
    fun b2(v: String?) { values["b2"] = v }
    fun c2(v: String?) { values["c2"] = v }
    fun d2(v: String?) { values["d2"] = v }
    fun N2(v: String?) { values["N2"] = v }
}
