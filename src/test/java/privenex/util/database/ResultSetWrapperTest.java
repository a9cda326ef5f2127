/*
 * Tests the editable ResultSet returned by executeLive. Update calls are buffered per column and
 * can be read back through the getters until updateRow or insertRow writes them. cancelRowUpdates
 * drops them, and deleteRow removes the current row from both the result and the table. Row 1
 * holds values and row 2 holds nulls, so both read paths run. SHUTDOWN after each test gives the
 * next setup an empty database.
 */
package privenex.util.database;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// HSQLDB makes a result with ORDER BY read-only, so the editable results are queried without it.
class ResultSetWrapperTest
{
   private ConnectionWrapper connection;
   private ResultSet         resultSet;

   @BeforeEach
   void createRows() throws SQLException
   {
       connection = new ConnectionWrapper( DriverManager.getConnection( "jdbc:hsqldb:mem:resultset", "SA", "" ) );
       connection.execute( "create table item (id int primary key, name varchar(20), data varbinary(10), tiny tinyint)" );
       connection.execute( "insert into item values (1, 'a', X'0A', 7), (2, 'b', null, null)" );
       resultSet = connection.executeLive( "select id, name, data, tiny from item" );
   }

   @AfterEach
   void dropDatabase() throws SQLException
   {
       connection.execute( "shutdown" );
   }

   /**
    * Reads row 1 with a separate query, which shows what is stored rather than what the live
    * result has buffered.
    */
   private String nameOfFirstItem() throws SQLException
   {
       ResultSet fresh = connection.execute( "select name from item where id = 1" );
       fresh.next();
       return fresh.getString( 1 );
   }

   @Test
   void anUpdateIsBufferedUntilUpdateRow() throws SQLException
   {
       resultSet.first();
       resultSet.updateString( "NAME", "z" );

       assertEquals( "z", resultSet.getString( "NAME" ) );
       // The buffered value is visible through the live result but not yet in the table.
       assertEquals( "a", nameOfFirstItem() );

       resultSet.updateRow();
       assertEquals( "z", nameOfFirstItem() );
   }

   @Test
   void cancelRowUpdatesDropsTheEdit() throws SQLException
   {
       resultSet.first();
       resultSet.updateString( 2, "z" );
       resultSet.cancelRowUpdates();

       assertEquals( "a", resultSet.getString( 2 ) );
       // An updateRow with nothing buffered leaves the stored name as it was.
       resultSet.updateRow();
       assertEquals( "a", nameOfFirstItem() );
   }

   @Test
   void namesInAnyCaseAndLabelsReachTheSameBufferedColumn() throws SQLException
   {
       resultSet.first();
       resultSet.updateString( "name", "z" );
       assertEquals( "z", resultSet.getString( "Name" ) );
       // A column with no edit still reads from the underlying row.
       assertEquals( 7, resultSet.getByte( "TINY" ) );

       ResultSet labelled = connection.executeLive( "select id, name as label from item" );
       labelled.first();
       labelled.updateString( "label", "q" );
       assertEquals( "q", labelled.getString( "LABEL" ) );
       // The buffer is keyed by the label, yet updateRow still writes the underlying name column.
       labelled.updateRow();
       assertEquals( "q", nameOfFirstItem() );

       // A label that is another column's name does not draw index access to that column.
       ResultSet relabelled = connection.executeLive( "select id as name, name from item" );
       relabelled.first();
       relabelled.updateString( 2, "w" );
       assertEquals( 1, relabelled.getInt( 1 ) );
       assertEquals( "w", relabelled.getString( 2 ) );
   }

   @Test
   void nullsAreBufferedAndReadAsJdbcReadsThem() throws SQLException
   {
       resultSet.first();
       // A buffered null reads as null, not as an empty string, and updateRow stores SQL NULL.
       resultSet.updateNull( "NAME" );
       assertNull( resultSet.getString( "NAME" ) );
       resultSet.updateRow();
       assertNull( nameOfFirstItem() );

       resultSet.next();
       resultSet.updateString( 2, "y" );
       assertNull( resultSet.getBytes( "DATA" ) );
       // Editing one column of row 2 leaves the others reading their stored NULLs the JDBC way:
       // null for bytes and 0 for an int.
       assertEquals( 0, resultSet.getInt( "TINY" ) );

       resultSet.moveToInsertRow();
       // Nothing is set on the insert row yet, so a getter returns null.
       assertNull( resultSet.getString( 2 ) );
   }

   @Test
   void streamsAndBytesAreBufferedByTheirContent() throws Exception
   {
       resultSet.first();
       // The length argument caps what is buffered, so only the first two bytes of xyz are kept.
       resultSet.updateAsciiStream( "NAME", new ByteArrayInputStream( "xyz".getBytes() ), 2 );
       assertEquals( "xy", new String( resultSet.getAsciiStream( "NAME" ).readAllBytes() ) );
       // Unedited DATA still reads its stored byte.
       assertArrayEquals( new byte[] { 10 }, resultSet.getBytes( "DATA" ) );

       // A later update of the same column replaces the earlier buffered value.
       resultSet.updateCharacterStream( "NAME", new StringReader( "chars" ), 5 );
       assertEquals( "chars", new BufferedReader( resultSet.getCharacterStream( "NAME" ) ).readLine() );
       resultSet.updateBytes( "DATA", new byte[] { 4 } );
       assertArrayEquals( new byte[] { 4 }, resultSet.getBytes( "DATA" ) );
       resultSet.updateBinaryStream( "DATA", new ByteArrayInputStream( new byte[] { 1, 2, 3 } ), 3 );
       assertArrayEquals( new byte[] { 1, 2, 3 }, resultSet.getBinaryStream( "DATA" ).readAllBytes() );
       // updateRow writes the last buffered value of each column, and the separate query confirms
       // it.
       resultSet.updateRow();

       ResultSet stored = connection.execute( "select name, data from item where id = 1" );
       stored.next();
       assertEquals( "chars", stored.getString( 1 ) );
       assertArrayEquals( new byte[] { 1, 2, 3 }, stored.getBytes( 2 ) );
   }

   @Test
   void insertRowAddsARow() throws SQLException
   {
       resultSet.first();
       resultSet.moveToInsertRow();
       // Every column is set on the insert row, nulls included, before insertRow.
       resultSet.updateInt( 1, 3 );
       resultSet.updateString( 2, "c" );
       resultSet.updateNull( 3 );
       resultSet.updateNull( 4 );
       assertEquals( "c", resultSet.getString( 2 ) );
       resultSet.insertRow();

       // next() moves on from row 1, the position held before moveToInsertRow, to row 2, and the
       // live result now counts three records.
       assertTrue( resultSet.next() );
       assertEquals( 2, resultSet.getInt( 1 ) );
       assertEquals( 3, resultSet.getRecordCount() );
       assertEquals( 3, connection.execute( "select * from item" ).getRecordCount() );
   }

   @Test
   void deleteRowRemovesARow() throws SQLException
   {
       resultSet.first();
       resultSet.deleteRow();

       // Both the live result and a new query count a single remaining row.
       assertEquals( 1, resultSet.getRecordCount() );
       assertEquals( 1, connection.execute( "select * from item" ).getRecordCount() );
   }

   @Test
   void anUpdateBeforeTheFirstRowIsRefused()
   {
       // Before first() the cursor is on no row, so buffering an update throws SQLException.
       assertThrows( SQLException.class, () -> resultSet.updateString( 2, "z" ) );
   }
}
