// A stand-in for the NPAW Youbora lib6 playhead monitor (com.npaw.youbora.lib6.adapter.PlayheadMonitor), not served by Maven Central.
package com.npaw.youbora.lib6.adapter

class PlayheadMonitor
