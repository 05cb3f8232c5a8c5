/*
 * Holds a video's intro and next-up times and checks positions against the intro range.
 */
package com.veltevia.ottandroidbuildvariant.videodetails

class VideoSectionInfo(var introStartTime: Int, var introEndTime: Int, var nextStartsTime: Int) {
    /**
     * The end is exclusive: with an intro from 10 to 20, position 19 is inside and 20 is not.
     */
    fun isInIntro(position: Int):Boolean{
            return position in introStartTime until introEndTime
    }

    override fun toString(): String {
        return "VideoSectionInfo{" +
                "introStartTime=" + introStartTime +
                ", introEndTime=" + introEndTime +
                ", nextStartsTime=" + nextStartsTime +
                '}'
    }
}
