/*
 * Stand-in for the JDBC-ODBC bridge driver that left Java with version 8 and no registry serves.
 * MahasiswaAdapter.uploadCsv2 only loads this class by name; it does nothing.
 */
package sun.jdbc.odbc;

public class JdbcOdbcDriver {
}
