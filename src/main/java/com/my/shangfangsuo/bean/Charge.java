/*
 * Holds ten string settings, each with a getter and a setter, and prints all of them through
 * toString. Nothing here parses or checks the values. Every field starts null until its setter is
 * called, and each setter simply replaces the stored reference.
 */
package com.my.shangfangsuo.bean;

public class Charge {

        /**
         * Builds a one-line dump in field-declaration order, with each value in single quotes. An
         * unset field prints as 'null', for example FORMULAS='null'. All ten fields appear, so a
         * new field has to be added here as well to show up in the output.
         */
        @Override
        public String toString() {
            return "Charge{" +
                    "WITHDRAW_DEPOSIT_KNOWLEDGE='" + WITHDRAW_DEPOSIT_KNOWLEDGE + '\'' +
                    ", CURRENT_DEBT_KNOWLEDGE='" + CURRENT_DEBT_KNOWLEDGE + '\'' +
                    ", ACCEPT_CESSION_KNOWLEDGE='" + ACCEPT_CESSION_KNOWLEDGE + '\'' +
                    ", Charge_Percent='" + Charge_Percent + '\'' +
                    ", FORMULAS='" + FORMULAS + '\'' +
                    ", Deposit_Charge='" + Deposit_Charge + '\'' +
                    ", LIMIT_TIXIAN='" + LIMIT_TIXIAN + '\'' +
                    ", NOVICE_KNOWLEDGE='" + NOVICE_KNOWLEDGE + '\'' +
                    ", EXPERIENCE_KNOWLEDGE='" + EXPERIENCE_KNOWLEDGE + '\'' +
                    ", ACCEPT_CESSION_CHARGE='" + ACCEPT_CESSION_CHARGE + '\'' +
                    '}';
        }


        /**
         * Field names use the exact mixed casing of their accessors, such as Charge_Percent and
         * LIMIT_TIXIAN. Renaming one means renaming its getter, its setter and its toString entry
         * together.
         */
        private String WITHDRAW_DEPOSIT_KNOWLEDGE;
        private String CURRENT_DEBT_KNOWLEDGE;
        private String ACCEPT_CESSION_KNOWLEDGE;
        /**
         * Stored as text, not as a number, so a caller that computes with it has to parse it
         * first.
         */
        private String Charge_Percent;
        private String FORMULAS;
        private String Deposit_Charge;
        private String LIMIT_TIXIAN;
        private String NOVICE_KNOWLEDGE;
        private String EXPERIENCE_KNOWLEDGE;
        private String ACCEPT_CESSION_CHARGE;

        /**
         * Accessors are grouped in a different order from the fields, starting with FORMULAS. Each
         * pair only reads or writes its own field.
         */
        public String getFORMULAS() {
            return FORMULAS;
        }

        public void setFORMULAS(String FORMULAS) {
            this.FORMULAS = FORMULAS;
        }

        public String getDeposit_Charge() {
            return Deposit_Charge;
        }

        public void setDeposit_Charge(String Deposit_Charge) {
            this.Deposit_Charge = Deposit_Charge;
        }

        public String getLIMIT_TIXIAN() {
            return LIMIT_TIXIAN;
        }

        public void setLIMIT_TIXIAN(String LIMIT_TIXIAN) {
            this.LIMIT_TIXIAN = LIMIT_TIXIAN;
        }

        public String getNOVICE_KNOWLEDGE() {
            return NOVICE_KNOWLEDGE;
        }

        public void setNOVICE_KNOWLEDGE(String NOVICE_KNOWLEDGE) {
            this.NOVICE_KNOWLEDGE = NOVICE_KNOWLEDGE;
        }

        public String getEXPERIENCE_KNOWLEDGE() {
            return EXPERIENCE_KNOWLEDGE;
        }

        public void setEXPERIENCE_KNOWLEDGE(String EXPERIENCE_KNOWLEDGE) {
            this.EXPERIENCE_KNOWLEDGE = EXPERIENCE_KNOWLEDGE;
        }

        public String getACCEPT_CESSION_CHARGE() {
            return ACCEPT_CESSION_CHARGE;
        }

        public void setACCEPT_CESSION_CHARGE(String ACCEPT_CESSION_CHARGE) {
            this.ACCEPT_CESSION_CHARGE = ACCEPT_CESSION_CHARGE;
        }
        public String getWITHDRAW_DEPOSIT_KNOWLEDGE() {
            return WITHDRAW_DEPOSIT_KNOWLEDGE;
        }

        public void setWITHDRAW_DEPOSIT_KNOWLEDGE(String WITHDRAW_DEPOSIT_KNOWLEDGE) {
            this.WITHDRAW_DEPOSIT_KNOWLEDGE = WITHDRAW_DEPOSIT_KNOWLEDGE;
        }

        public String getCURRENT_DEBT_KNOWLEDGE() {
            return CURRENT_DEBT_KNOWLEDGE;
        }

        public void setCURRENT_DEBT_KNOWLEDGE(String CURRENT_DEBT_KNOWLEDGE) {
            this.CURRENT_DEBT_KNOWLEDGE = CURRENT_DEBT_KNOWLEDGE;
        }

        public String getACCEPT_CESSION_KNOWLEDGE() {
        return ACCEPT_CESSION_KNOWLEDGE;
    }

        public void setACCEPT_CESSION_KNOWLEDGE(String ACCEPT_CESSION_KNOWLEDGE) {
            this.ACCEPT_CESSION_KNOWLEDGE = ACCEPT_CESSION_KNOWLEDGE;
        }

        public String getCharge_Percent() {
            return Charge_Percent;
        }

        public void setCharge_Percent(String Charge_Percent) {
            this.Charge_Percent = Charge_Percent;
        }
    }
