/*
 * Hibernate entity for a student, keyed by nik, with name, numeric score and letter grade all kept
 * as strings; docno can be set but not read back.
 */
package com.altanor.sap.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class T_MAHASISWA {

    @Id
    private String nik;
    private String nama;
    /**
     * Held as text, so the column accepts anything; the controller tests expect a non-numeric
     * score to leave the letter unset.
     */
    private String nilaiangka;
    /**
     * Null until the student is graded; the lookup tests treat a set letter as already graded.
     */
    private String nilaihuruf;
    private String docno;

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getNilaiangka() {
        return nilaiangka;
    }

    public void setNilaiangka(String nilaiangka) {
        this.nilaiangka = nilaiangka;
    }

    public String getNilaihuruf() {
        return nilaihuruf;
    }

    public void setNilaihuruf(String nilaihuruf) {
        this.nilaihuruf = nilaihuruf;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }
}
