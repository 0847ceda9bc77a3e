/*
 * Carries one task voucher from a response and lets Android pass it between components in a
 * Parcel. writeToParcel writes the fields in a fixed order, and the nested Creator reads them back
 * in that same order, so any field added or moved must change in both places together. The
 * optional task list is written as a presence flag, then a count, then each TaskCouponTask through
 * its own writeToParcel, which TaskCouponTask.CREATOR reads back. The companion CREATOR is the
 * field that Parcelable unmarshalling looks up.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TaskCouponItem(
    val voucherId: Long,//任务券id
    val type: String,//任务券类型
    val rewardType: String,//奖励类型
    val rewardDeductRatio: String,//奖励代币比例
    val rewardAmount: String,//奖励用户金额
    val rewardValidDays: Int,//用户奖励金额有效期（天）
    val currency: String,//币种
    val expiredTime: Long,//有效期（时间戳）
    val state: Int,//任务券状态
    val activated: Int = 0,
    val taskState: Int,//任务状态
    val completedCount: Int,//已完成任务数量
    val taskCount: Int,//任务总数
    val task: List<TaskCouponTask>? = null,//任务列表
) : Parcelable {
    override fun describeContents(): Int {

        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.run {

            writeLong(voucherId)
            writeString(type)
            writeString(rewardType)
            writeString(rewardDeductRatio)
            writeString(rewardAmount)
            writeInt(rewardValidDays)
            writeString(currency)
            writeLong(expiredTime)
            writeInt(state)
            writeInt(activated)
            writeInt(taskState)
            writeInt(completedCount)
            writeInt(taskCount)
            // A 0 marks a null list. A 1 is followed by the size, so an empty list is written as 1
            // then 0 and reads back as an empty list rather than null.
            if (task == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(task.size)
                for (t in task) {
                    t.writeToParcel(dest, flags)
                }
            }

        }

    }

    class Creator : Parcelable.Creator<TaskCouponItem> {
        override fun createFromParcel(parcel: Parcel): TaskCouponItem {
            // Every read follows the write order above. The !! makes a null string throw here.
            return TaskCouponItem(
                voucherId = parcel.readLong(),
                type = parcel.readString()!!,
                rewardType = parcel.readString()!!,
                rewardDeductRatio = parcel.readString()!!,
                rewardAmount = parcel.readString()!!,
                rewardValidDays = parcel.readInt(),
                currency = parcel.readString()!!,
                expiredTime = parcel.readLong(),
                state = parcel.readInt(),
                activated = parcel.readInt(),
                taskState = parcel.readInt(),
                completedCount = parcel.readInt(),
                taskCount = parcel.readInt(),
                task = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<TaskCouponTask>(size).also { list ->
                        repeat(size){
                            // Reads each task straight from the same parcel, using exactly the
                            // values that TaskCouponTask.writeToParcel wrote for it.
                            list.add(TaskCouponTask.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TaskCouponItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskCouponItem> = Creator()
    }
}
