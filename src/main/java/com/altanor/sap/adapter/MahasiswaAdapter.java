/*
 * Reads and deletes T_MAHASISWA records, reads D_RB and D_AttachVOC_Download records, and turns an
 * uploaded pipe-separated file into D_RB objects, all through Hibernate sessions from the sfSAP
 * factory inherited from BaseAdapter. Each method opens its own session and closes it before
 * returning, so no session state is shared between calls and the returned entities are detached.
 * Only deleteByNik commits a transaction; the list queries run without one. uploadCsv writes the
 * first attachment's bytes to disk and then parses that file back into memory, returning the rows
 * to the caller.
 */
package com.altanor.sap.adapter;

import com.altanor.sap.entity.D_AttachVOC_Download;
import com.altanor.sap.entity.D_RB;
import com.altanor.sap.entity.T_MAHASISWA;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class MahasiswaAdapter extends BaseAdapter {

    /**
     * The module code "RB" is what the controller passes to isLogin to check access on its
     * protected actions.
     */
    @Override
    public String setModule() {
        return "RB";
    }
    
    /**
     * Loads every T_MAHASISWA row with no filter or ordering; the controller uses this full list
     * both to fill the exam page and to compute the grade average.
     */
    public List<T_MAHASISWA> getLihat() {
        Session session = sfSAP.openSession();
        org.hibernate.Query query = session
                .createQuery("from T_MAHASISWA");
        List<T_MAHASISWA> hlist = query.list();
        session.close();
        return hlist;
    }
	/**
	 * nik is bound as a parameter, so an unknown value yields an empty list rather than an error;
	 * callers read only the first element.
	 */
	public List<T_MAHASISWA> getNIK(String nik) {
            Session session = sfSAP.openSession();
            org.hibernate.Query query = session
                            .createQuery("from T_MAHASISWA where nik = :nik " );
            query.setParameter("nik", nik);
            List<T_MAHASISWA> hlist = query.list();
            session.close();
            return  hlist;
        }

    /**
     * Runs in its own transaction: any HibernateException rolls back and is reported as false, and
     * finally closes the session in every case. The affected row count is not checked, so a nik
     * with no row still commits and returns true.
     */
    public boolean deleteByNik(String nik) {
        Session session = sfSAP.openSession();
        try {
            session.beginTransaction();
            SQLQuery q = session
                    .createSQLQuery("DELETE T_MAHASISWA   WHERE nik = :nik");
            q.setParameter("nik", nik);
            System.out.println(q.getQueryString());
            q.executeUpdate();
            session.getTransaction().commit();
            return true;
        } catch (HibernateException e) {
            System.out.println(e);
            session.getTransaction().rollback();
            return false;
        } finally {
            session.close();
        }
    }

    public List<T_MAHASISWA> getDataByDocNo(String docNo) {
        Session session = sfSAP.openSession();
        org.hibernate.Query query = session
                .createQuery("from T_MAHASISWA where docno = :docNo order by docno");
        query.setParameter("docNo", docNo);
        List<T_MAHASISWA> hlist = query.list();
        session.close();
        return hlist;
    }

    /**
     * The empty list is only a starting value; callers get whatever query.list() returns for the
     * docno.
     */
    public List<D_AttachVOC_Download> getAttachment(String docNo) {
        List<D_AttachVOC_Download> listAttach = new ArrayList();
        Session session = sfSAP.openSession();
        org.hibernate.Query query = session.createQuery("from D_AttachVOC_Download where docno = :docNo");
        query.setParameter("docNo", docNo);
        listAttach = query.list();
        session.close();
        return listAttach;
    }
    
    public List<D_RB> getNgecek() {
        Session session = sfSAP.openSession();
        org.hibernate.Query query = session
                .createQuery("from D_RB  ");
        List<D_RB> hlist = query.list();
        session.close();
        return hlist;
    }

    public List<D_RB> getDatadocNo(String docNo) {
        Session session = sfSAP.openSession();
        org.hibernate.Query query = session
                .createQuery("from D_RB where docno = :docNo order by docno");
        query.setParameter("docNo", docNo);
        List<D_RB> hlist = query.list();
        session.close();
        return hlist;
    }
    
    /**
     * Only the first attachment in lisUpload is used. Its bytes are written to a file named by
     * getFilename, resolved against the working directory when relative and overwriting any
     * existing file, and that file is then parsed. Every failure is printed and swallowed, so the
     * caller always gets a list: empty when lisUpload is empty or the write fails, or holding the
     * rows parsed before a read error.
     */
    public List<D_RB> uploadCsv(List<D_AttachVOC_Download> lisUpload) throws ClassNotFoundException {
        List<D_RB> listTes = new ArrayList();
        BufferedReader br = null;
        String line = "";
        // split takes a regular expression, and an unescaped | would match the empty string, so
        // the pipe is escaped to be taken literally.
        String cvsSplitBy = "\\|";
        try {
            String file = "";
            Session session = sfSAP.openSession();
            try {
                session.beginTransaction();
                try {
                    Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
                } catch (ClassNotFoundException e) {
                    System.out.println(e); // the bridge left Java with version 8; the file is read below without it
                }

                File _file = new File(lisUpload.get(0).getFilename());
                // try-with-resources closes the stream even if write fails; the rethrow sends the
                // failure to the outer catch, so the file is never parsed.
                try (FileOutputStream fos = new FileOutputStream(_file)) {
                    fos.write(lisUpload.get(0).getFilecontent());
                    fos.flush();
                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                try {

                    br = new BufferedReader(new FileReader(_file.getAbsolutePath()));

                    while ((line = br.readLine()) != null) {

                        System.out.println(line);
                        // Limit -1 keeps trailing empty fields: "123|Ana|Bandung|" gives four
                        // fields with an empty description, while "123|Ana|Bandung" gives three
                        // and the line is skipped. Fields after the fourth are ignored.
                        String[] fields = line.split(cvsSplitBy, -1);
                        if (fields.length < 4) {
                            continue;
                        }

                        System.out.println(line);

                        D_RB modela = new D_RB();

                        String nik = fields[0];
                        String name = fields[1];
                        String kota = fields[2];
                        String description = fields[3];
                        
                        modela.setNik(nik);
                        modela.setName(name);
                        modela.setKota(kota);
                        modela.setDescription(description);
                        listTes.add(modela);

                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // br stays null when the FileReader could not open the file, so only an opened
                    // reader is closed.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

                

            } catch (HibernateException e) {
                e.printStackTrace();
                
                
            } catch (Exception ex) {
                ex.printStackTrace();

            } finally {
                System.out.println(file);
                session.close();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
           
        }
        System.out.println(listTes.size());
        return listTes;
    }

}
