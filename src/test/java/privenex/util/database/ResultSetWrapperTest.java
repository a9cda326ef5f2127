package privenex.util.database;

import static org.junit.jupiter.api.Assertions.*;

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
       connection.execute( "create table item (id int primary key, name varchar(20))" );
       connection.execute( "insert into item values (1, 'a'), (2, 'b')" );
       resultSet = connection.executeLive( "select id, name from item" );
   }

   @AfterEach
   void dropDatabase() throws SQLException
   {
       connection.execute( "shutdown" );
   }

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
       resultSet.updateRow();
       assertEquals( "a", nameOfFirstItem() );
   }

   @Test
   void insertRowAddsARow() throws SQLException
   {
       resultSet.moveToInsertRow();
       resultSet.updateInt( 1, 3 );
       resultSet.updateString( 2, "c" );
       assertEquals( "c", resultSet.getString( 2 ) );
       resultSet.insertRow();

       assertEquals( 3, resultSet.getRecordCount() );
       assertEquals( 3, connection.execute( "select * from item" ).getRecordCount() );
   }

   @Test
   void deleteRowRemovesARow() throws SQLException
   {
       resultSet.first();
       resultSet.deleteRow();

       assertEquals( 1, resultSet.getRecordCount() );
       assertEquals( 1, connection.execute( "select * from item" ).getRecordCount() );
   }

   @Test
   void anUpdateBeforeTheFirstRowIsRefused()
   {
       assertThrows( SQLException.class, () -> resultSet.updateString( 2, "z" ) );
   }
}
