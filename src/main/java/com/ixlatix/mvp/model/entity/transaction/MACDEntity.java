/*
 * Computes the MACD indicator from close prices. It uses exponential averages with weights 2/13
 * and 2/27 for the short and long lines, DIF as their difference, DEA as a 2/10-weighted average
 * of DIF, and the bar value as DIF minus DEA. Results are built in local lists and then copied
 * element by element into the fields, one entry per input bar. Each getter pair returns the same
 * list, and the setters replace those lists outright.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MACDEntity
{
   private List<Float> DIFs = new ArrayList<>();
   private List<Float> DEAs = new ArrayList<>();
   private List<Float> MACDs = new ArrayList<>();

   public MACDEntity(List<KLineBean> datas) {
      // These locals shadow the fields of the same name; the fields receive the values only in the
      // copy loop below.
      List<Float> DIFs = new ArrayList<>();
      List<Float> DEAs = new ArrayList<>();
      List<Float> MACDs = new ArrayList<>();
      if (datas != null && datas.size() > 0)
      {
         float EMAShort = 0;
         float EMALong = 0;
         // DEA is seeded with 0 rather than the first DIF, so on early bars it is pulled toward
         // zero.
         float DEA = 0;
         float DIF;
         float MACD;
         for (int i = 0; i < datas.size(); i++)
         {
            float closePrice = datas.get(i).close;
            // The first bar seeds both averages with its own close. That makes DIF, DEA and the
            // bar value all 0 on bar 0.
            if (i == 0)
            {
               EMAShort = closePrice;
               EMALong = closePrice;
            }
            else
            {
               //12天均线
               EMAShort = EMAShort * 11f / 13f + (2f * closePrice) / 13f;
               //26天均线
               EMALong = EMALong * 25f / 27f + (2f * closePrice) / 27f;
            }
            //快线减去慢线
            DIF = EMAShort - EMALong;
            //DIF的9日指数移动平均
            DEA = DEA * 8f / 10.0F + (2.0F * DIF) / 10.0F;
            //macd柱状图：DIF减去DEA
            MACD = DIF - DEA;
            DEAs.add(DEA);
            DIFs.add(DIF);
            MACDs.add(MACD);
         }

         // The three local lists always have equal length, one entry per bar, so indexing all of
         // them by DEAs.size() is in range.
         for (int i = 0; i < DEAs.size(); i++)
         {
            this.DEAs.add(DEAs.get(i));
            this.DIFs.add(DIFs.get(i));
            this.MACDs.add(MACDs.get(i));
         }
         Log.d("", "");
      }
   }

   /**
    * getDEA and getDEAs return the same list instance, as do the DIF and MACD getter pairs.
    */
   public List<Float> getDEA()
   {
      return DEAs;
   }

   public List<Float> getDEAs()
   {
      return DEAs;
   }

   public List<Float> getDIF() {
      return this.DIFs;
   }

   public List<Float> getDIFs() {
      return this.DIFs;
   }

   public List<Float> getMACD() {
      return this.MACDs;
   }

   public List<Float> getMACDs() {
      return this.MACDs;
   }
   public void setDEAs(List<Float> DEAs)
   {
      this.DEAs = DEAs;
   }

   public void setDIFs(List<Float> DIFs)
   {
      this.DIFs = DIFs;
   }

   public void setMACDs(List<Float> MACDs)
   {
      this.MACDs = MACDs;
   }
}
