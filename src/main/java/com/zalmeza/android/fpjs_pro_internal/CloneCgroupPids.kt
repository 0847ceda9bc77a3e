/*
 * Holds one pid with a list of other pids, compared by value so that two instances with equal
 * fields are equal.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class CloneCgroupPids(
    val selfPid: Int,
    val lowerLivePids: List<Int>
    ) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is CloneCgroupPids &&
                selfPid == other.selfPid &&
               lowerLivePids == other.lowerLivePids
    }

    override fun hashCode(): Int {
        // Combines selfPid with the list's hash, so equal lists give equal hashes, which keeps
        // hashCode consistent with equals.
        return 31 * selfPid + (lowerLivePids.hashCode())
    }

    override fun toString(): String = "CloneCgroupPids(selfPid=$selfPid, lowerLivePids=$lowerLivePids)"
}
