/*
 * Holds one task inside a task voucher and is Parcelable, so it can travel inside the parcel of
 * TaskCouponItem. writeToParcel and Creator.createFromParcel must keep the same sequence: a long,
 * a string, an int, two strings, then two longs. TaskCouponItem reads its tasks back to back from
 * one parcel, so a mismatch here shifts every later value.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TaskCouponTask(
    val taskId: Long, // 任务id
    val type: String, // 任务类型
    val state: Int, // 任务状态
    val taskAmount: String, // 任务金额
    val completedAmount: String, // 已完成金额
    val completedTime: Long, // 完成时间（时间戳）
    val delayTime: Long, // 延迟时间
) : Parcelable{
    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.run {

            writeLong(taskId)
            writeString(type)
            writeInt(state)
            writeString(taskAmount)
            writeString(completedAmount)
            writeLong(completedTime)
            writeLong(delayTime)

        }

    }

    class Creator : Parcelable.Creator<TaskCouponTask> {
        override fun createFromParcel(parcel: Parcel): TaskCouponTask {
            // Reads the fields in the order writeToParcel wrote them. The !! turns a null string
            // into an immediate exception.
            return TaskCouponTask(
                taskId = parcel.readLong(),
                type = parcel.readString()!!,
                state = parcel.readInt(),
                taskAmount = parcel.readString()!!,
                completedAmount = parcel.readString()!!,
                completedTime = parcel.readLong(),
                delayTime = parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<TaskCouponTask?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcelable unmarshalling looks this up as a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskCouponTask> = Creator()
    }
}
