/*
 * Hibernate entity for one stored attachment: its document number and raw bytes, keyed by file
 * name.
 */
package com.altanor.sap.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;

@Entity
public class D_AttachVOC_Download {

    private String docno;
    /**
     * The file name, not docno, is the key, so two attachments with the same name cannot both be
     * stored.
     */
    @Id
    private String filename;
    @Lob
    private byte[] filecontent;

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public byte[] getFilecontent() {
        return filecontent;
    }

    public void setFilecontent(byte[] filecontent) {
        this.filecontent = filecontent;
    }
}
