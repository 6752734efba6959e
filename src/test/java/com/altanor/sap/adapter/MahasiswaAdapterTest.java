/*
 * Runs MahasiswaAdapter against the configured database, checking lookups by document number
 * across two entity types and the parsing of a stored attachment into rows. Rows saved here are
 * never deleted, so the expected counts assume the tables start empty.
 */
package com.altanor.sap.adapter;

import static org.junit.Assert.assertEquals;

import com.altanor.sap.entity.D_AttachVOC_Download;
import com.altanor.sap.entity.D_RB;
import com.altanor.sap.entity.T_MAHASISWA;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

public class MahasiswaAdapterTest {

    private final MahasiswaAdapter adapter = new MahasiswaAdapter();

    @Test
    public void looksUpByDocumentNumber() {
        // Each document gets one student (nik S-DOCn) and one D_RB row (R-DOCn), so a DOC1 lookup
        // must return exactly one of each and must not mix in DOC2.
        for (String doc : new String[]{"DOC1", "DOC2"}) {
            T_MAHASISWA student = new T_MAHASISWA();
            student.setNik("S-" + doc);
            student.setDocno(doc);
            adapter.addObject(student);
            D_RB line = new D_RB();
            line.setNik("R-" + doc);
            line.setDocno(doc);
            adapter.addObject(line);
        }
        // Expects getNgecek to return two entries once the two students and two rows above are
        // saved.
        assertEquals(2, adapter.getNgecek().size());
        List<D_RB> lines = adapter.getDatadocNo("DOC1");
        assertEquals(1, lines.size());
        assertEquals("R-DOC1", lines.get(0).getNik());
        List<T_MAHASISWA> students = adapter.getDataByDocNo("DOC1");
        assertEquals(1, students.size());
        assertEquals("S-DOC1", students.get(0).getNik());
    }

    @Test
    public void uploadCsvParsesStoredAttachment() throws Exception {
        D_AttachVOC_Download attach = new D_AttachVOC_Download();
        attach.setDocno("UP1");
        attach.setFilename("target/upload.txt");
        // Of the three lines, "short|line" has only two fields and must be skipped. The trailing
        // empty field of the 1002 line must come back as an empty description.
        attach.setFilecontent("1001|Ani|Bandung|first\nshort|line\n1002|Budi|Solo|\n".getBytes(StandardCharsets.UTF_8));
        adapter.addObject(attach);

        // The attachment is fetched by its docno "UP1", though its key is the file name.
        List<D_RB> lines = adapter.uploadCsv(adapter.getAttachment("UP1"));
        assertEquals(2, lines.size());
        String[][] expected = {{"1001", "Ani", "Bandung", "first"}, {"1002", "Budi", "Solo", ""}};
        for (int i = 0; i < 2; i++) {
            D_RB line = lines.get(i);
            assertEquals(expected[i][0], line.getNik());
            assertEquals(expected[i][1], line.getName());
            assertEquals(expected[i][2], line.getKota());
            assertEquals(expected[i][3], line.getDescription());
        }
    }
}
