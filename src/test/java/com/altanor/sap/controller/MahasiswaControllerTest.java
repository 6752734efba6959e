/*
 * Drives the Mahasiswa controller through Spring MockMvc, using the servlet context from
 * spring-servlet.xml. It checks views, redirects, JSON replies, and what lands in the database,
 * read back through MahasiswaAdapter. Sign-in is simulated by putting ACCESS in the session as
 * "menuAccessMvc", the attribute BaseController reads. setUp empties the student table before each
 * test, and the create and grade helpers assert the redirect a signed-in post returns on success.
 */
package com.altanor.sap.controller;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.altanor.sap.adapter.MahasiswaAdapter;
import com.altanor.sap.entity.T_MAHASISWA;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("file:src/main/webapp/WEB-INF/spring-servlet.xml")
public class MahasiswaControllerTest {

    /**
     * Module RB with access name "Access", the pair these tests expect the controller to require
     * and the sign-in stub to grant.
     */
    private static final Map<String, List<String>> ACCESS = singletonMap("RB", singletonList("Access"));
    /**
     * The lookup's reply both for an unknown NIK and for a student who already has a letter grade.
     */
    private static final String NOT_FOUND = "[{\"result\":0,\"message\":\"NIK not found, Please check again!\"}]";

    @Autowired
    private WebApplicationContext wac;
    private MockMvc mvc;
    private final MahasiswaAdapter adapter = new MahasiswaAdapter();

    @Before
    public void setUp() {
        mvc = MockMvcBuilders.webAppContextSetup(wac).build();
        // Deletes students one by one through the adapter, so each test starts with none; D_RB
        // rows and attachments are left alone.
        for (T_MAHASISWA m : adapter.getLihat()) {
            adapter.deleteByNik(m.getNik());
        }
    }

    private void create(String nik, String nama, String nilai) throws Exception {
        // A successful signed-in create redirects back to the create form.
        mvc.perform(post("/Mahasiswa/Create/Action").sessionAttr("menuAccessMvc", ACCESS).param("NIK", nik).param("NAMA", nama).param("NILAI", nilai))
                .andExpect(redirectedUrl("/Mahasiswa/Create/"));
    }

    private void grade(String nik, String nilai) throws Exception {
        // Grading posts NIK and NILAI, with a fixed name, and redirects to the form with
        // lower-case "ujian".
        mvc.perform(post("/Mahasiswa/Ujian/Action").sessionAttr("menuAccessMvc", ACCESS).param("NIK", nik).param("NAMA", "Ani").param("NILAI", nilai))
                .andExpect(redirectedUrl("/Mahasiswa/ujian/"));
    }

    @Test
    public void homeNeedsSignIn() throws Exception {
        // Without the session map the home page sends the caller to the sign-in page at "/".
        mvc.perform(get("/Mahasiswa")).andExpect(redirectedUrl("/"));
        mvc.perform(get("/Mahasiswa/Home").sessionAttr("menuAccessMvc", ACCESS))
                .andExpect(view().name("HomeReportBaru"))
                .andExpect(model().attributeExists("menuAccessMvc"));
    }

    @Test
    public void createStoresStudent() throws Exception {
        // The create form opens without sign-in, and its action URL includes the /SAP context
        // path.
        mvc.perform(get("/Mahasiswa/Create"))
                .andExpect(view().name("CreateMahasiswa"))
                .andExpect(model().attribute("action", "/SAP/Mahasiswa/Create/Action"));
        create("1001", "Ani", "70");
        T_MAHASISWA stored = adapter.getNIK("1001").get(0);
        assertEquals("Ani", stored.getNama());
        assertEquals("70", stored.getNilaiangka());
    }

    @Test
    public void ujianListsEveryStudent() throws Exception {
        create("1001", "Ani", "70");
        create("1002", "Budi", "80");
        // The model's "data" list must hold every stored student, here two.
        List<?> data = (List<?>) mvc.perform(get("/Mahasiswa/ujian"))
                .andExpect(view().name("CreateUjian"))
                .andReturn().getModelAndView().getModel().get("data");
        assertEquals(2, data.size());
    }

    @Test
    public void lookUpAnswersOnlyUngradedStudents() throws Exception {
        create("1001", "Ani", "70");
        mvc.perform(get("/Mahasiswa/data").param("NIK", "1001"))
                .andExpect(content().string("[{\"result\":1,\"data\":\"1001\",\"data2\":\"Ani\",\"data3\":\"70\"}]"));
        mvc.perform(get("/Mahasiswa/data").param("NIK", "9999")).andExpect(content().string(NOT_FOUND));
        grade("1001", "70");
        // After grading, the same NIK gives the not-found reply, so the lookup only finds students
        // without a letter.
        mvc.perform(get("/Mahasiswa/data").param("NIK", "1001")).andExpect(content().string(NOT_FOUND));
    }

    @Test
    public void gradeLetterAgainstClassAverage() throws Exception {
        // class average 100: A from 131, B from 121, C from 110, E below
        String[][] cases = {{"131", "A"}, {"121", "B"}, {"110", "C"}, {"109", "E"}};
        // Scores 90 and 110 give the stated average of 100 only if student 1003, with an empty
        // score, is not counted; counting it as zero would give 200/3, about 66.7.
        for (String[] c : cases) {
            // Called again because all four cases run inside one test, and each case needs its own
            // fresh students.
            setUp();
            create("1001", "Ani", "90");
            create("1002", "Budi", "110");
            create("1003", "Cici", "");
            grade("1001", c[0]);
            T_MAHASISWA graded = adapter.getNIK("1001").get(0);
            // The posted score is the assertion message, so a failure names the boundary. 109,
            // just under 110, expects E, so nothing between C and E is expected.
            assertEquals(c[0], c[1], graded.getNilaihuruf());
            // Grading also replaces the stored score with the posted one.
            assertEquals(c[0], graded.getNilaiangka());
        }
    }

    @Test
    public void gradeNeedsNumbers() throws Exception {
        // Grading a NIK that does not exist yet must still redirect as on success.
        grade("1001", "80");
        create("1001", "Ani", "90");
        grade("1001", "abc");
        // A non-numeric score must leave the letter grade null.
        assertEquals(null, adapter.getNIK("1001").get(0).getNilaihuruf());
    }

    @Test
    public void actionsNeedSignIn() throws Exception {
        create("1001", "Ani", "90");
        // Without the session map all three actions redirect to "/" and change nothing: one
        // student remains, still ungraded.
        mvc.perform(post("/Mahasiswa/Create/Action").param("NIK", "1002").param("NILAI", "80")).andExpect(redirectedUrl("/"));
        mvc.perform(post("/Mahasiswa/Ujian/Action").param("NIK", "1001").param("NILAI", "80")).andExpect(redirectedUrl("/"));
        mvc.perform(post("/Mahasiswa/Delete/Action").param("NIK", "1001")).andExpect(redirectedUrl("/"));
        List<T_MAHASISWA> all = adapter.getLihat();
        assertEquals(1, all.size());
        assertEquals(null, all.get(0).getNilaihuruf());
    }

    @Test
    public void deleteRemovesStudent() throws Exception {
        create("1001", "Ani", "70");
        // The delete form opens without sign-in.
        mvc.perform(get("/Mahasiswa/Delete")).andExpect(view().name("DeleteData"));
        mvc.perform(post("/Mahasiswa/Delete/Action").sessionAttr("menuAccessMvc", ACCESS).param("NIK", "1001"))
                .andExpect(redirectedUrl("/Mahasiswa/Delete/?error=Delete Success"));
        assertTrue(adapter.getNIK("1001").isEmpty());
    }
}
