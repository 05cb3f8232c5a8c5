/*
 * Holds the branching map for interactive playback: a parsed InteractivePathModel of time
 * segments, where each option's seek value points at another segment's start. Callers look
 * segments up by end or start time. loadSampleData fills the model from embedded JSON and resets
 * the shared list of visited end times. The companion fields are shared by every instance, so
 * selectedEndTimes and enabled outlive any one object, while pathModel belongs to each instance
 * and stays null until loadSampleData runs.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.utils

import com.veltevia.ottandroidbuildvariant.mvvm.model.InteractivePathModel
import com.veltevia.ottandroidbuildvariant.mvvm.model.SegmentsItem
import com.google.gson.Gson

class InteractiveContentUtils {
    /**
     * This stays null until loadSampleData runs, and both lookups return null until then.
     */
    var pathModel: InteractivePathModel? = null
    companion object {
        var enabled: Boolean = false
        /**
         * Duplicates are kept out only through addSelectedEndTime; loadSampleData clears the list
         * and seeds it with the first segment's end.
         */
        val selectedEndTimes: MutableList<Int> = mutableListOf()
        var sampleKey = "T3Fyjx4hAb6"
        var sampleStreamUrl = "https://vod.ott.example/vod/vod/919f93a7400e4149a70d204beb589074/6/8/686e60dc38654804b36f1a181b98d8aa_i/686e60dc38654804b36f1a181b98d8aa_i.m3u8"

    }


    /**
     * Returns the first match, so equal ends resolve to the earliest listed segment. In the
     * sample, 3307 gives segment3 rather than segment6, and 6842 gives segment4 rather than
     * segment5.
     */
    fun findSegmentByEnd(end: Int): SegmentsItem? {
        return pathModel?.segments?.firstOrNull { it?.end == end }
    }

    /**
     * In the sample, seek 999 from segment0 resolves to segment1 and seek 4298 resolves to
     * segment2.
     */
    fun findSegmentByStart(start: Int): SegmentsItem? {
        return pathModel?.segments?.firstOrNull { it?.start == start }
    }

    fun loadSampleData() {
        // Segments 3 to 6 carry no prompt or options, so in the sample they end the branching.
        val json = """
            {
              "segments": [
                {
                  "id": "segment0",
                  "start": 0,
                  "end": 998,
                  "prompt": "রাকিবদের সাথে কী হবে?",
                  "options": [
                    {
                      "title": "ধরা পড়বে",
                      "seek": 999
                    },
                    {
                      "title": "পালিয়ে যাবে",
                      "seek": 4298
                    }
                  ]
                },
                {
                  "id": "segment1",
                  "start": 999,
                  "end": 2064,
                  "prompt": "রাকিব কী করবে?",
                  "options": [
                    {
                      "title": "আগুন লাগাবে",
                      "seek": 2065
                    },
                    {
                      "title": "ফোন করবে",
                      "seek": 5343
                    }
                  ]
                },
                {
                  "id": "segment2",
                  "start": 4298,
                  "end": 4421,
                  "prompt": "রাকিব আর মাহদি মালিহার বাসায় গিয়ে-",
                  "options": [
                    {
                      "title": "মালিহাকে পাবে",
                      "seek": 4422
                    },
                    {
                      "title": "পাবেনা",
                      "seek": 2622
                    }
                  ]
                },
                {
                  "id": "segment3",
                  "start": 2065,
                  "end": 3307
                },
                {
                  "id": "segment4",
                  "start": 5343,
                  "end": 6842
                },
                {
                  "id": "segment5",
                  "start": 4422,
                  "end": 6842
                },
                {
                  "id": "segment6",
                  "start": 2622,
                  "end": 3307
                }
              ]
            }
        """.trimIndent()

        pathModel = Gson().fromJson(json, InteractivePathModel::class.java)
        // Cleared before seeding so a reload starts from the first segment only; with the sample,
        // the list becomes [998].
        selectedEndTimes.clear()
        pathModel?.segments?.let { segments ->
            selectedEndTimes.add(segments[0]?.end!!) // Initialize with the end time of the first segment
        }

    }
    fun addSelectedEndTime(endTime: Int) {
        if (!selectedEndTimes.contains(endTime)) {
            selectedEndTimes.add(endTime)
        }
    }
}
