/*
 * Hibernate entity for one uploaded data row (nik, name, kota, description). The docno field has
 * only a setter here, yet the adapter test finds rows by document number, so that lookup filters
 * on its column.
 */
package com.altanor.sap.entity;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class D_RB {

    /**
     * nik is the primary key, so each nik holds at most one row, whatever its docno.
     */
    @Id
    private String nik;
    private String name;
    private String kota;
    private String description;
    private String docno;

    public String getNik() {
        return nik;
    }

    public void setNik(String nik) {
        this.nik = nik;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKota() {
        return kota;
    }

    public void setKota(String kota) {
        this.kota = kota;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }
}
