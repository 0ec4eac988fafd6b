/*
 * Plain request body that carries control settings for one vehicle, with a getter and setter for
 * each field. carControlConfig in MoreActionPresenter fills only vin, setValue and type before
 * sending it.
 */
package com.garrovel.moto.motocontrol.body;

public class CarControlConfigBody {


   private String vin;
   private String operatePass;
   /**
    * Boxed types let fields that are never set stay null. In carControlConfig this is true of
    * operatePass, preheatTime and preheatCycle.
    */
   private Integer setValue;
   private Integer type;
   private String preheatTime;
   private String preheatCycle;

   public String getVin() {
      return vin;
   }

   public void setVin(String vin) {
      this.vin = vin;
   }

   public String getOperatePass() {
      return operatePass;
   }

   public void setOperatePass(String operatePass) {
      this.operatePass = operatePass;
   }

   public Integer getSetValue() {
      return setValue;
   }

   public void setSetValue(Integer setValue) {
      this.setValue = setValue;
   }

   public Integer getType() {
      return type;
   }

   public void setType(Integer type) {
      this.type = type;
   }

   public String getPreheatTime() {
      return preheatTime;
   }

   public void setPreheatTime(String preheatTime) {
      this.preheatTime = preheatTime;
   }

   public String getPreheatCycle() {
      return preheatCycle;
   }

   public void setPreheatCycle(String preheatCycle) {
      this.preheatCycle = preheatCycle;
   }
}
