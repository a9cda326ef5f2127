/*
 * Puts a scrollable JDBC result set behind a layer that buffers writes in memory. The first update
 * on a positioned row snapshots every column of that row into a map keyed by row number, then
 * overwrites the one column. Getters read that snapshot while the row has one, and read the
 * wrapped set otherwise. Values set after moveToInsertRow go to a separate insert map, which
 * insertRow copies into the wrapped insert row. updateRow flushes the buffers of all rows at once,
 * and insertRow and deleteRow keep the row count taken at construction in step. Calls with no
 * buffer path, such as row ids, XML, getNClob and the stream or reader updates without an int
 * length, go straight to the wrapped set.
 */
package privenex.util.database;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Wraps a JDBC result set. Column updates and inserted rows are kept in memory
 * and are only written to the wrapped result set on updateRow() and insertRow().
 */
public class ResultSetWrapper implements ResultSet
{
   /**
    * Message of the unchecked exception thrown by the four deprecated getters near the end of the
    * class.
    */
   private static final String THIS_METHOD_IS_DEPRECATED = "This method is deprecated.";
   /**
    * Every read, move and write ends up here. The constructor and the buffering jump with first,
    * last and absolute, so this must be a scrollable set.
    */
   private java.sql.ResultSet   resultSet;
   /**
    * Buffered edits. Keys are Integer row numbers from getRow, and values map metadata column
    * names to EditableColumn. A row keeps its entry from its first update until updateRow,
    * cancelRowUpdates or deleteRow removes it.
    */
   private Map                  editableRows    = new HashMap( 4 );
   /**
    * Maps column names to EditableColumn for the row being built in insert mode. Columns never set
    * are absent, read back as null and are not written by insertRow.
    */
   private Map                  insertingRow    = new HashMap( 16 );
   /**
    * Rows counted by the constructor, plus one for each insertRow and minus one for each deleteRow
    * of a real row, never going below zero.
    */
   private int                  recordCount     = 0;
   /**
    * Set from moveToInsertRow until a cursor move, insertRow, cancelRowUpdates or deleteRow. While
    * it is set, the wrapped cursor stays on its own row; only insertRow moves it to the wrapped
    * insert row.
    */
   private boolean              inserting;

   /**
    * Counts rows by jumping to the last one. With three rows, first() succeeds, last() lands on
    * row 3 and getRow gives 3; with no rows, first() is false and the count stays 0. The cursor is
    * then put before the first row, so the first next() reaches row 1 as with a fresh set. JDBC
    * makes these jumps throw on a forward-only set.
    */
   public ResultSetWrapper( java.sql.ResultSet resultSet ) throws SQLException
   {
       this.resultSet = resultSet;
       recordCount = 0;
       if( resultSet.first() )
       {
           resultSet.last();
           recordCount = resultSet.getRow();
       }
       resultSet.beforeFirst();
   }

   /**
    * Returns the buffer of the row under the wrapped cursor, creating it on first use. A new
    * buffer is a snapshot of every column's current value, so an update to one column leaves the
    * others readable and lets updateRow write the whole row back. Later calls for the same row
    * number return the same map, even after it was emptied.
    */
   protected Map getEditableRow() throws SQLException
   {
       Integer currentRow = new Integer( resultSet.getRow() );
       if( editableRows.containsKey( currentRow ) )
       {
           return (Map) editableRows.get( currentRow );
       }
       ResultSetMetaData metaData = resultSet.getMetaData();
       int columnCount = metaData.getColumnCount();
       java.util.Map editableRow = new HashMap( columnCount );
       editableRows.put( currentRow, editableRow );
       for( int i = 1; i <= columnCount; i++ )
       {
           // Keys are metadata column names, not labels. Two columns with the same name share one
           // entry, and the later index wins.
           editableRow.put( metaData.getColumnName( i ),
             new EditableColumn(
                metaData.getColumnName( i ),
                resultSet.getObject( i )
             ) );
       }
       return editableRow;
   }

   protected Map getInsertingRow()
   {
       return insertingRow;
   }

   /**
    * True once the current row number has a buffer, whatever the buffer holds. update refuses to
    * create a buffer for row 0, the number JDBC gives when no row is current.
    */
   protected boolean isEditing() throws SQLException
   {
       return editableRows.containsKey( new Integer( resultSet.getRow() ) );
   }

   protected boolean isInserting()
   {
       return inserting;
   }

   /**
    * To get the original object, uses this method.
    *
    * @return the resultSet encapsulated in this class.
    */
   public java.sql.ResultSet getResultSet()
   {
       // Reads or writes made on the returned set bypass the buffers kept here.
       return resultSet;
   }

   /**
    * Sets the result set.
    * @param resultSet the original set.
    */
   public void setResultSet( java.sql.ResultSet resultSet )
   {
       // Swaps the wrapped set without touching the buffers, the insert flag or the record count,
       // which still describe the previous set.
       this.resultSet = resultSet;
   }

   /**
    * Record Count.
    * @return the record Count.
    */
   public int getRecordCount()
   {
       return recordCount;
   }

   /**
    * Writes every buffered column of the current row by name into the wrapped row, changed or not,
    * then commits it with the wrapped updateRow. On a row with no buffer, getEditableRow would
    * first snapshot it, so the row would be rewritten with its own values.
    */
   protected void finalizeCurrentRowEdition() throws SQLException
   {
       Iterator iterator = getEditableRow().values().iterator();
       while( iterator.hasNext() )
       {
           EditableColumn value = (EditableColumn) iterator.next();
           resultSet.updateObject( value.getColumnName(), value.getValue() );
       }
       resultSet.updateRow();
   }

   /**
    * Commits each buffered row in turn, moving the wrapped cursor there with absolute. Each key
    * already has its buffer, so getEditableRow only reads the map and the key iteration is not
    * disturbed. Rows are visited in HashMap order, and the cursor stays on the last one committed.
    * If a write throws, the rows already committed stay written and all buffers are kept, since
    * clear is not reached.
    */
   protected void finalizeEdition() throws SQLException
   {
       Iterator iterator = editableRows.keySet().iterator();
       while( iterator.hasNext() )
       {
           int rowNumber = ( (Integer) iterator.next() ).intValue();
           resultSet.absolute( rowNumber );
           finalizeCurrentRowEdition();
       }
       editableRows.clear();
   }

   /**
    * Commits the buffered edits of every row, not only the current one. For example, edits made on
    * rows 2 and 5 are both written when this is called on row 5. With no buffers it makes no
    * wrapped call at all.
    */
   public void updateRow() throws SQLException
   {
       finalizeEdition();
   }

   /**
    * In insert mode, drops the values gathered for the new row and leaves insert mode. Otherwise
    * it drops only the current row's buffer, so edits on other rows still go out with the next
    * updateRow.
    */
   public void cancelRowUpdates() throws SQLException
   {
       if( isInserting() )
       {
           inserting = false;
           insertingRow.clear();
       }
       else
       {
           editableRows.remove( new Integer( resultSet.getRow() ) );
       }
   }

   /**
    * On the insert row nothing reaches the database; only the gathered values are dropped.
    * Otherwise the current row's buffer is dropped before the wrapped delete, so its edits are
    * never written.
    */
   public void deleteRow() throws SQLException
   {
       if( isInserting() )
       {
           insertingRow.clear();
           inserting = false;
       }
       else
       {
           int deletedRow = resultSet.getRow();
           editableRows.remove( new Integer( deletedRow ) );
           resultSet.deleteRow();
           // A driver that leaves no hole moves the later rows up by one, so their edits follow.
           if( !resultSet.getStatement().getConnection().getMetaData().deletesAreDetected( resultSet.getType() ) )
           {
               // Example: with buffers on rows 2, 3 and 5 and row 3 deleted, row 3's buffer is
               // already gone, 2 stays 2 and 5 becomes 4, matching the renumbered wrapped rows.
               // Keys are collected into a new map rather than changed during the iteration.
               Map shiftedRows = new HashMap( 4 );
               Iterator iterator = editableRows.entrySet().iterator();
               while( iterator.hasNext() )
               {
                   Map.Entry entry = (Map.Entry) iterator.next();
                   int row = ( (Integer) entry.getKey() ).intValue();
                   shiftedRows.put( new Integer( row > deletedRow ? row - 1 : row ), entry.getValue() );
               }
               editableRows = shiftedRows;
           }
           if( recordCount > 0 )
           {
               --recordCount;
           }
       }
   }

   /**
    * Gives 0 on the insert row, as JDBC does, because the wrapped cursor is still on its own row
    * until insertRow runs.
    */
   public int getRow() throws SQLException
   {
       if( isInserting() )
       {
           return 0;
       }
       return resultSet.getRow();
   }

   /**
    * Moves the wrapped set to its insert row, writes each gathered value by column name and
    * inserts the row. Columns never set keep whatever the wrapped insert row holds. The flag is
    * not checked, so a call outside insert mode inserts whatever the map still holds, which may be
    * nothing. If the wrapped insert throws, the values and insert mode are kept and the wrapped
    * cursor stays on its insert row.
    */
   public void insertRow() throws SQLException
   {
       resultSet.moveToInsertRow();

       Iterator iterator = insertingRow.entrySet().iterator();
       while( iterator.hasNext() )
       {
           Map.Entry entry = (Map.Entry) iterator.next();
           String colName = (String) entry.getKey();
           EditableColumn column = (EditableColumn) entry.getValue();

           resultSet.updateObject( colName, column.getValue() );
       }

       resultSet.insertRow();
       // Returns the wrapped cursor to the row it was on before the insert, so getRow and the row
       // buffers still line up.
       resultSet.moveToCurrentRow();
       ++recordCount;
       unsetInsertingEvironment();
   }

   /**
    * Leaves insert mode and forgets the gathered values. The wrapped cursor is not touched.
    */
   protected void unsetInsertingEvironment()
   {
       insertingRow.clear();
       inserting = false;
   }

   /**
    * Only sets the flag; the wrapped cursor stays where it is while buffered reads and writes use
    * the insert map. A repeated call keeps the values already gathered, while a call after leaving
    * insert mode starts from an empty row.
    */
   public void moveToInsertRow() throws SQLException
   {
       if( !isInserting() )
       {
           insertingRow.clear();
           inserting = true;
       }
   }

   /**
    * Refetches the wrapped row. If the row has a buffer, the buffer is refilled from the new
    * values, so edits made so far are lost. The row still counts as edited, though, and the next
    * updateRow writes the refreshed values back.
    */
   public void refreshRow() throws SQLException
   {
       if( isInserting() )
       {
           throw new SQLException( "The cursor is on the insert row and the row cannot be refreshed." );
       }
       resultSet.refreshRow();
       if( isEditing() )
       {
           // The emptied map stays registered under this row number, so each getEditableRow call
           // in the loop returns it instead of building a new snapshot.
           getEditableRow().clear();
           ResultSetMetaData metaData = resultSet.getMetaData();
           for( int i = 1; i <= metaData.getColumnCount(); i++ )
           {
               getEditableRow().put( metaData.getColumnName( i ),
                 new EditableColumn(
                    metaData.getColumnName( i ),
                    resultSet.getObject( i ) ) );
           }
       }

   }

   /**
    * Reads a buffered value for the column at this index. Callers check first that the row is
    * edited or in insert mode; otherwise this gives null. On an edited row the snapshot holds
    * every column, while in insert mode a column never set reads as null.
    */
   private Object get( int columnIndex ) throws SQLException
   {
       // Buffers are keyed by the metadata column name, which the index gives directly.
       String columnName = getMetaData().getColumnName( columnIndex );
       // The insert row is read first, as the cursor's own row may hold edits too.
       if( isEditing() && !isInserting() )
       {
           return ( (EditableColumn) getEditableRow().get( columnName ) ).getValue();
       }
       else if( isInserting() )
       {
           EditableColumn column = (EditableColumn) insertingRow.get( columnName );
           if( column != null )
           {
               return column.getValue();
           }
           return null;
       }
       return null;
   }

   private Object get( String columnName ) throws SQLException
   {
       // Checks that the column exists, and turns a label or differently cased name into its
       // index. Going back from a name would find a column labelled with it first.
       return get( findColumn( columnName ) );
   }

   /**
    * Null stays null, so getString and the stream getters give null for a buffered null. Other
    * values use toString, so an Integer 42 reads as "42".
    */
   private static String toText( Object value )
   {
       return value == null ? null : value.toString();
   }

   /**
    * Null reads as 0, as the JDBC number getters give for SQL NULL. Any other value must be a
    * Number, or the cast throws ClassCastException, so a buffered String "5" cannot be read with
    * getInt. Narrowing follows Java's rules: a Long 300 gives byteValue 44.
    */
   private static java.lang.Number toNumber( Object value )
   {
       return value == null ? new Integer( 0 ) : (java.lang.Number) value;
   }

   /**
    * Null stays null, and a byte array comes back as the same array, not a copy.
    */
   private static byte[] toBytes( Object value )
   {
       return value == null || value instanceof byte[] ? (byte[]) value : value.toString().getBytes();
   }

   /**
    * Reads up to length bytes, fewer if the stream ends first; a negative length throws
    * IllegalArgumentException. I/O failures come back as SQLException with the cause kept, and the
    * stream is not closed here.
    */
   private static byte[] read( InputStream stream, int length ) throws SQLException
   {
       try
       {
           return stream.readNBytes( length );
       }
       catch( IOException e )
       {
           throw new SQLException( e );
       }
   }

   /**
    * Loops because a single Reader.read may return fewer characters than asked, and stops at
    * length or at end of stream. For length 10 over the text "abcd", the first read gives 4, the
    * second gives -1, and the result is "abcd". Length 0 gives an empty result, and a negative
    * length fails when the array is made.
    */
   private static String read( Reader reader, int length ) throws SQLException
   {
       char[] buffer = new char[length];
       int count = 0;
       try
       {
           int read;
           while( count < length && ( read = reader.read( buffer, count, length - count ) ) != -1 )
           {
               count += read;
           }
       }
       catch( IOException e )
       {
           throw new SQLException( e );
       }
       return new String( buffer, 0, count );
   }

   /**
    * All buffered getters follow this shape. On an edited row or in insert mode the value comes
    * from the buffer and is cast to the return type, so it must already be of that type. Snapshot
    * values are whatever the wrapped getObject returned. Otherwise the wrapped getter is called.
    */
   public Array getArray( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Array) get( columnIndex );
       }
       return resultSet.getArray( columnIndex );
   }

   public Array getArray( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Array) get( columnName );
       }
       return resultSet.getArray( columnName );
   }

   /**
    * Encodes the buffered value's text as US-ASCII. Characters outside ASCII become '?', the
    * charset's replacement byte.
    */
   public InputStream getAsciiStream( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           String text = toText( get( columnIndex ) );
           return text == null ? null : new ByteArrayInputStream( text.getBytes( StandardCharsets.US_ASCII ) );
       }
       return resultSet.getAsciiStream( columnIndex );
   }

   public InputStream getAsciiStream( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           String text = toText( get( columnName ) );
           return text == null ? null : new ByteArrayInputStream( text.getBytes( StandardCharsets.US_ASCII ) );
       }
       return resultSet.getAsciiStream( columnName );
   }

   /**
    * The buffered value must be a BigDecimal. A Double stored by updateDouble fails the cast
    * instead of being converted.
    */
   public java.math.BigDecimal getBigDecimal( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (BigDecimal) get( columnIndex );
       }
       return resultSet.getBigDecimal( columnIndex );
   }

   public java.math.BigDecimal getBigDecimal( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (BigDecimal) get( columnName );
       }
       return resultSet.getBigDecimal( columnName );
   }

   /**
    * A byte array, as stored by updateBytes or updateBinaryStream, is wrapped in a new stream on
    * each call. Any other value must already be an InputStream, and null gives null.
    */
   public java.io.InputStream getBinaryStream( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           Object value = get( columnIndex );
           return value instanceof byte[] ? new ByteArrayInputStream( (byte[]) value ) : (InputStream) value;
       }
       return resultSet.getBinaryStream( columnIndex );
   }

   public java.io.InputStream getBinaryStream( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           Object value = get( columnName );
           return value instanceof byte[] ? new ByteArrayInputStream( (byte[]) value ) : (InputStream) value;
       }
       return resultSet.getBinaryStream( columnName );
   }

   public Blob getBlob( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Blob) get( columnIndex );
       }
       return resultSet.getBlob( columnIndex );
   }

   public Blob getBlob( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Blob) get( columnName );
       }
       return resultSet.getBlob( columnName );
   }

   public boolean getBoolean( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           // The buffered value must be a Boolean, as stored by updateBoolean; null reads as false.
           Object value = get( columnIndex );
           return value != null && ( (Boolean) value ).booleanValue();
       }
       return resultSet.getBoolean( columnIndex );
   }

   public boolean getBoolean( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           Object value = get( columnName );
           return value != null && ( (Boolean) value ).booleanValue();
       }
       return resultSet.getBoolean( columnName );
   }

   /**
    * Narrowed from whatever Number is buffered, so a buffered Integer 200 reads as -56.
    */
   public byte getByte( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnIndex ) ).byteValue();
       }
       return resultSet.getByte( columnIndex );
   }

   public byte getByte( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnName ) ).byteValue();
       }
       return resultSet.getByte( columnName );
   }

   public byte[] getBytes( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           // Binary columns hold byte arrays. Other values give the bytes of their toString() in the
           // platform default charset; for example, an Integer 42 gives the two bytes of "42".
           return toBytes( get( columnIndex ) );
       }
       return resultSet.getBytes( columnIndex );
   }

   public byte[] getBytes( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toBytes( get( columnName ) );
       }
       return resultSet.getBytes( columnName );
   }

   public Reader getCharacterStream( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           // The reader is built over the value's toString(); a null value gives no reader.
           String text = toText( get( columnIndex ) );
           return text == null ? null : new StringReader( text );
       }
       return resultSet.getCharacterStream( columnIndex );
   }

   public Reader getCharacterStream( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           String text = toText( get( columnName ) );
           return text == null ? null : new StringReader( text );
       }
       return resultSet.getCharacterStream( columnName );
   }

   public Clob getClob( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Clob) get( columnIndex );
       }
       return resultSet.getClob( columnIndex );
   }

   public Clob getClob( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Clob) get( columnName );
       }
       return resultSet.getClob( columnName );
   }

   /**
    * The buffered value must be a java.sql.Date. A Timestamp, whether from the snapshot or from
    * updateTimestamp, fails the cast.
    */
   public Date getDate( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Date) get( columnIndex );
       }
       return resultSet.getDate( columnIndex );
   }

   /**
    * The calendar is not consulted. The result equals getDate without it, for buffered and wrapped
    * reads alike.
    */
   public Date getDate( int columnIndex, Calendar calendar ) throws SQLException
   {
       // TODO: Implement this.
       return getDate( columnIndex );
   }

   public Date getDate( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Date) get( columnName );
       }
       return resultSet.getDate( columnName );
   }

   public Date getDate( String columnName, Calendar calendar ) throws SQLException
   {
       // TODO: Implement this.
       return getDate( columnName );
   }

   public double getDouble( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           // Any Number is accepted here, so an Integer 7 stored by updateInt reads back as 7.0.
           // Null reads as 0.
           return toNumber( get( columnIndex ) ).doubleValue();
       }
       return resultSet.getDouble( columnIndex );
   }

   public double getDouble( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnName ) ).doubleValue();
       }
       return resultSet.getDouble( columnName );
   }

   public float getFloat( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnIndex ) ).floatValue();
       }
       return resultSet.getFloat( columnIndex );
   }

   public float getFloat( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnName ) ).floatValue();
       }
       return resultSet.getFloat( columnName );
   }

   /**
    * A buffered Double 2.9 reads as 2, since intValue truncates toward zero.
    */
   public int getInt( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnIndex ) ).intValue();
       }
       return resultSet.getInt( columnIndex );
   }

   public int getInt( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnName ) ).intValue();
       }
       return resultSet.getInt( columnName );
   }

   public long getLong( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnIndex ) ).longValue();
       }
       return resultSet.getLong( columnIndex );
   }

   public long getLong( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnName ) ).longValue();
       }
       return resultSet.getLong( columnName );
   }

   /**
    * Returns the buffered object itself, not a copy.
    */
   public java.lang.Object getObject( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return get( columnIndex );
       }
       return resultSet.getObject( columnIndex );
   }

   /**
    * On a buffered row the type map is not applied; the raw buffered value is returned.
    */
   public java.lang.Object getObject( int columnIndex, java.util.Map typeMap ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return get( columnIndex );
       }
       return resultSet.getObject( columnIndex, typeMap );
   }

   public java.lang.Object getObject( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return get( columnName );
       }
       return resultSet.getObject( columnName );
   }

   public java.lang.Object getObject( String columnName, java.util.Map typeMap ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return get( columnName );
       }
       return resultSet.getObject( columnName, typeMap );
   }

   public Ref getRef( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Ref) get( columnIndex );
       }
       return resultSet.getRef( columnIndex );
   }

   public Ref getRef( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Ref) get( columnName );
       }
       return resultSet.getRef( columnName );
   }

   public short getShort( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnIndex ) ).shortValue();
       }
       return resultSet.getShort( columnIndex );
   }

   public short getShort( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toNumber( get( columnName ) ).shortValue();
       }
       return resultSet.getShort( columnName );
   }

   /**
    * Uses toString of any buffered value, so a buffered Double 1.0 reads as "1.0", whatever text
    * the wrapped driver would have given.
    */
   public String getString( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toText( get( columnIndex ) );
       }
       return resultSet.getString( columnIndex );
   }

   public String getString( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return toText( get( columnName ) );
       }
       return resultSet.getString( columnName );
   }

   public Time getTime( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Time) get( columnIndex );
       }
       return resultSet.getTime( columnIndex );
   }

   public Time getTime( int columnIndex, Calendar calendar ) throws SQLException
   {
       // TODO: Implement this.
       return getTime( columnIndex );
   }

   public Time getTime( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Time) get( columnName );
       }
       return resultSet.getTime( columnName );
   }

   public java.sql.Time getTime( String columnName, Calendar calendar ) throws SQLException
   {
       // TODO: Implement this.
       return getTime( columnName );
   }

   public Timestamp getTimestamp( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Timestamp) get( columnIndex );
       }
       return resultSet.getTimestamp( columnIndex );
   }

   public Timestamp getTimestamp( int columnIndex, Calendar calendar ) throws SQLException
   {
       // TODO: Implement this.
       return getTimestamp( columnIndex );
   }

   public Timestamp getTimestamp( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (Timestamp) get( columnName );
       }
       return resultSet.getTimestamp( columnName );
   }

   public Timestamp getTimestamp( String columnName, Calendar calendar ) throws SQLException
   {
       // TODO: Implement this.
       return getTimestamp( columnName );
   }

   public URL getURL( int columnIndex ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (URL) get( columnIndex );
       }
       return resultSet.getURL( columnIndex );
   }

   public URL getURL( String columnName ) throws SQLException
   {
       if( ( isEditing() ) || ( isInserting() ) )
       {
           return (URL) get( columnName );
       }
       return resultSet.getURL( columnName );
   }

   /**
    * Leaves insert mode but keeps the gathered values. The next insertRow would still write them,
    * while the next moveToInsertRow drops them. The wrapped call has no effect unless the wrapped
    * cursor is on its insert row, as JDBC defines it.
    */
   public void moveToCurrentRow() throws SQLException
   {
       inserting = false;
       resultSet.moveToCurrentRow();
   }

   /**
    * Every cursor move leaves insert mode first. Buffered edits stay keyed by row number and are
    * read again when the cursor comes back; nothing is written until updateRow.
    */
   public boolean absolute( int row ) throws SQLException
   {
       inserting = false;
       return resultSet.absolute( row );
   }

   public void afterLast() throws SQLException
   {
       inserting = false;
       resultSet.afterLast();
   }

   public void beforeFirst() throws SQLException
   {
       inserting = false;
       resultSet.beforeFirst();
   }

   public boolean first() throws SQLException
   {
       inserting = false;
       return resultSet.first();
   }

   public boolean last() throws SQLException
   {
       inserting = false;
       return resultSet.last();
   }

   public boolean next() throws SQLException
   {
       inserting = false;
       return resultSet.next();
   }

   public boolean previous() throws SQLException
   {
       inserting = false;
       return resultSet.previous();
   }

   public boolean relative( int rows ) throws SQLException
   {
       inserting = false;
       return resultSet.relative( rows );
   }

   /**
    * Routes a value to the insert map in insert mode, or else to the current row's buffer,
    * snapshotting the row on its first edit. Example: on row 3 with ID 7 and NAME "old",
    * updateString(2, "x") snapshots both columns and replaces NAME. After that, getString(2) gives
    * "x" and getInt(1) still gives 7. A later update of the same column replaces the earlier
    * value.
    */
   private void update( int columnIndex, Object value ) throws SQLException
   {
       String columnName = getMetaData().getColumnName( columnIndex );
       if( isInserting() )
       {
           insertingRow.put( columnName, new EditableColumn( columnName, value ) );
       }
       else
       {
           // Row 0 means no current row, such as before the first row, after the last or in an
           // empty set. Refusing here keeps a buffer from being made under key 0.
           if( ( !isEditing() ) && ( resultSet.getRow() == 0 ) )
           {
               throw new SQLException( "The ResultSet is not posited on a valid row." );
           }
           getEditableRow().put( columnName, new EditableColumn( columnName, value ) );
       }
   }

   private void update( String columnName, Object value ) throws SQLException
   {
       // A name or label is turned into its index, so it shares the buffer entry used by index.
       update( findColumn( columnName ), value );
   }

   public void updateArray( int columnIndex, Array value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateArray( String columnName, Array value ) throws SQLException
   {
       update( columnName, value );
   }

   /**
    * The stream is read right away and stored as text, and the wrapper keeps no reference to it.
    * getString then returns that text.
    */
   public void updateAsciiStream( int columnIndex, InputStream value, int length ) throws SQLException
   {
       update( columnIndex, new String( read( value, length ), StandardCharsets.US_ASCII ) );
   }

   public void updateAsciiStream( String columnName, InputStream value, int length ) throws SQLException
   {
       update( columnName, new String( read( value, length ), StandardCharsets.US_ASCII ) );
   }

   public void updateBigDecimal( int columnIndex, BigDecimal value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateBigDecimal( String columnName, BigDecimal value ) throws SQLException
   {
       update( columnName, value );
   }

   /**
    * Stored as a byte array of up to length bytes. getBytes returns that array, and
    * getBinaryStream wraps it in a stream.
    */
   public void updateBinaryStream( int columnIndex, InputStream value, int length ) throws SQLException
   {
       update( columnIndex, read( value, length ) );
   }

   public void updateBinaryStream( String columnName, InputStream value, int length ) throws SQLException
   {
       update( columnName, read( value, length ) );
   }

   public void updateBlob( int columnIndex, Blob value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateBlob( String columnName, Blob value ) throws SQLException
   {
       update( columnName, value );
   }

   /**
    * Stored as a Boolean, the type that getBoolean casts to.
    */
   public void updateBoolean( int columnIndex, boolean value ) throws SQLException
   {
       update( columnIndex, Boolean.valueOf( value ) );
   }

   public void updateBoolean( String columnName, boolean value ) throws SQLException
   {
       update( columnName, Boolean.valueOf( value ) );
   }

   public void updateByte( int columnIndex, byte value ) throws SQLException
   {
       update( columnIndex, new Byte( value ) );
   }

   public void updateByte( String columnName, byte value ) throws SQLException
   {
       update( columnName, new Byte( value ) );
   }

   public void updateBytes( int columnIndex, byte[] value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateBytes( String columnName, byte[] value ) throws SQLException
   {
       update( columnName, value );
   }

   public void updateCharacterStream( int columnIndex, Reader reader, int length ) throws SQLException
   {
       // Up to length characters are read now, so the buffer holds text and not the reader.
       update( columnIndex, read( reader, length ) );
   }

   public void updateCharacterStream( String columnName, Reader reader, int length ) throws SQLException
   {
       update( columnName, read( reader, length ) );
   }

   public void updateClob( int columnIndex, Clob value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateClob( String columnName, Clob value ) throws SQLException
   {
       update( columnName, value );
   }

   public void updateDate( int columnIndex, Date value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateDate( String columnName, Date value ) throws SQLException
   {
       update( columnName, value );
   }

   public void updateDouble( int columnIndex, double value ) throws SQLException
   {
       update( columnIndex, new Double( value ) );
   }

   public void updateDouble( String columnName, double value ) throws SQLException
   {
       update( columnName, new Double( value ) );
   }

   public void updateFloat( int columnIndex, float value ) throws SQLException
   {
       update( columnIndex, new Float( value ) );
   }

   public void updateFloat( String columnName, float value ) throws SQLException
   {
       update( columnName, new Float( value ) );
   }

   public void updateInt( int columnIndex, int value ) throws SQLException
   {
       update( columnIndex, new Integer( value ) );
   }

   public void updateInt( String columnName, int value ) throws SQLException
   {
       update( columnName, new Integer( value ) );
   }

   public void updateLong( int columnIndex, long value ) throws SQLException
   {
       update( columnIndex, new Long( value ) );
   }

   public void updateLong( String columnName, long value ) throws SQLException
   {
       update( columnName, new Long( value ) );
   }

   /**
    * A buffered null reads as null from the object getters, 0 from the number getters and false
    * from getBoolean. updateRow and insertRow pass it on with updateObject.
    */
   public void updateNull( int columnIndex ) throws SQLException
   {
       update( columnIndex, null );
   }

   public void updateNull( String columnName ) throws SQLException
   {
       update( columnName, null );
   }

   public void updateObject( int columnIndex, Object value ) throws SQLException
   {
       update( columnIndex, value );
   }

   /**
    * The scale is not used; the value is stored as given.
    */
   public void updateObject( int columnIndex, Object value, int scale ) throws SQLException
   {
       // TODO: Implement this.
       update( columnIndex, value );
   }

   public void updateObject( String columnName, Object value ) throws SQLException
   {
       update( columnName, value );
   }

   public void updateObject( String columnName, Object value, int scale ) throws SQLException
   {
       // TODO: Implement this.
       update( columnName, value );
   }

   public void updateRef( int columnIndex, Ref value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateRef( String columnName, Ref value ) throws SQLException
   {
       update( columnName, value );
   }

   public void updateShort( int columnIndex, short value ) throws SQLException
   {
       update( columnIndex, new Short( value ) );
   }

   public void updateShort( String columnName, short value ) throws SQLException
   {
       update( columnName, new Short( value ) );
   }

   public void updateString( int columnIndex, String value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateString( String columnName, String value ) throws SQLException
   {

       update( columnName, value );
   }

   public void updateTime( int columnIndex, Time value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateTime( String columnName, Time value ) throws SQLException
   {
       update( columnName, value );
   }

   public void updateTimestamp( int columnIndex, Timestamp value ) throws SQLException
   {
       update( columnIndex, value );
   }

   public void updateTimestamp( String columnName, Timestamp value ) throws SQLException
   {
       update( columnName, value );
   }

   /**
    * Asks the wrapped set about its own last read. Values read from the buffers do not change what
    * it reports.
    */
   public boolean wasNull() throws SQLException
   {
       return resultSet.wasNull();
   }

   // implementations of ResultSet original methods

   public void clearWarnings() throws SQLException
   {
       resultSet.clearWarnings();
   }

   public void close() throws SQLException
   {
       resultSet.close();
   }

   /**
    * True for this wrapper itself, or for any object the wrapped set considers equal. hashCode
    * likewise comes from the wrapped set.
    */
   @Override
   public boolean equals( Object obj )
   {
       return obj == this || resultSet.equals( obj );
   }

   /**
    * The name-based getters and updates use this to turn a name or label into an index. An unknown
    * name gives the wrapped set's SQLException before any buffer is touched.
    */
   public int findColumn( String columnName ) throws SQLException
   {
       return resultSet.findColumn( columnName );
   }

   public int getConcurrency() throws SQLException
   {
       return resultSet.getConcurrency();
   }

   public String getCursorName() throws SQLException
   {
       return resultSet.getCursorName();
   }

   public int getFetchDirection() throws SQLException
   {
       return resultSet.getFetchDirection();
   }

   public int getFetchSize() throws SQLException
   {
       return resultSet.getFetchSize();
   }

   /**
    * get and update call this on every access to map an index to the column name that keys the
    * buffers.
    */
   public ResultSetMetaData getMetaData() throws SQLException
   {
       return resultSet.getMetaData();
   }

   public Statement getStatement() throws SQLException
   {
       return resultSet.getStatement();
   }

   public int getType() throws SQLException
   {
       return resultSet.getType();
   }

   public SQLWarning getWarnings() throws SQLException
   {
       return resultSet.getWarnings();
   }

   @Override
   public int hashCode()
   {
       return resultSet.hashCode();
   }

   public boolean isAfterLast() throws SQLException
   {
       return resultSet.isAfterLast();
   }

   public boolean isBeforeFirst() throws SQLException
   {
       return resultSet.isBeforeFirst();
   }

   public boolean isFirst() throws SQLException
   {
       return resultSet.isFirst();
   }

   public boolean isLast() throws SQLException
   {
       return resultSet.isLast();
   }

   public boolean rowDeleted() throws SQLException
   {
       return resultSet.rowDeleted();
   }

   public boolean rowInserted() throws SQLException
   {
       return resultSet.rowInserted();
   }

   public boolean rowUpdated() throws SQLException
   {
       return resultSet.rowUpdated();
   }

   public void setFetchDirection( int direction ) throws SQLException
   {
       resultSet.setFetchDirection( direction );
   }

   public void setFetchSize( int rows ) throws SQLException
   {
       resultSet.setFetchSize( rows );
   }

   @Override
   public String toString()
   {
       return resultSet.toString();
   }

   /**
    * These four throw the unchecked UnsupportedOperationException rather than SQLException, so
    * handlers written for SQLException do not catch it.
    */
   public java.math.BigDecimal getBigDecimal( int columnIndex, int scale ) throws SQLException
   {
       throw new UnsupportedOperationException( THIS_METHOD_IS_DEPRECATED );
   }

   public java.math.BigDecimal getBigDecimal( String columnName, int scale ) throws SQLException
   {
       throw new UnsupportedOperationException( THIS_METHOD_IS_DEPRECATED );
   }

   public java.io.InputStream getUnicodeStream( int columnIndex ) throws SQLException
   {
       throw new UnsupportedOperationException( THIS_METHOD_IS_DEPRECATED );
   }

   public java.io.InputStream getUnicodeStream( String columnName ) throws SQLException
   {
       throw new UnsupportedOperationException( THIS_METHOD_IS_DEPRECATED );
   }

   /**
    * Goes through getString, so buffered values are seen. getNClob, getRowId, getSQLXML and the
    * typed getObject below read the wrapped set only.
    */
   public String getNString( int columnIndex ) throws SQLException
   {
       return getString( columnIndex );
   }

   public Reader getNCharacterStream( int columnIndex ) throws SQLException
   {
       return getCharacterStream( columnIndex );
   }

   public NClob getNClob( int columnIndex ) throws SQLException
   {
       return resultSet.getNClob( columnIndex );
   }

   public RowId getRowId( int columnIndex ) throws SQLException
   {
       return resultSet.getRowId( columnIndex );
   }

   public SQLXML getSQLXML( int columnIndex ) throws SQLException
   {
       return resultSet.getSQLXML( columnIndex );
   }

   /**
    * Reads the wrapped set even on an edited row, so a buffered edit is not seen here.
    */
   public <T> T getObject( int columnIndex, Class<T> type ) throws SQLException
   {
       return resultSet.getObject( columnIndex, type );
   }

   public void updateNString( int columnIndex, String value ) throws SQLException
   {
       updateString( columnIndex, value );
   }

   /**
    * Ends in the wrapped updateCharacterStream without a length. The reader therefore goes
    * straight to the wrapped set at its own cursor, outside the buffers.
    */
   public void updateNCharacterStream( int columnIndex, Reader reader ) throws SQLException
   {
       updateCharacterStream( columnIndex, reader );
   }

   /**
    * Passes through the long overload and then the int one, so the text is buffered just as in
    * updateCharacterStream.
    */
   public void updateNCharacterStream( int columnIndex, Reader reader, long length ) throws SQLException
   {
       updateCharacterStream( columnIndex, reader, length );
   }

   /**
    * Buffered as a Clob through updateClob. getClob reads it back, while getNClob reads the
    * wrapped set.
    */
   public void updateNClob( int columnIndex, NClob value ) throws SQLException
   {
       updateClob( columnIndex, value );
   }

   public void updateNClob( int columnIndex, Reader reader ) throws SQLException
   {
       updateClob( columnIndex, reader );
   }

   public void updateNClob( int columnIndex, Reader reader, long length ) throws SQLException
   {
       updateClob( columnIndex, reader, length );
   }

   /**
    * The length is cast to int. A length of 4294967296 becomes 0 and nothing is read, and lengths
    * just above Integer.MAX_VALUE become negative and fail in read.
    */
   public void updateAsciiStream( int columnIndex, InputStream value, long length ) throws SQLException
   {
       updateAsciiStream( columnIndex, value, (int) length );
   }

   public void updateBinaryStream( int columnIndex, InputStream value, long length ) throws SQLException
   {
       updateBinaryStream( columnIndex, value, (int) length );
   }

   public void updateCharacterStream( int columnIndex, Reader reader, long length ) throws SQLException
   {
       updateCharacterStream( columnIndex, reader, (int) length );
   }

   /**
    * Writes to the wrapped set directly, so the value skips the buffers, and getters on an edited
    * row do not show it.
    */
   public void updateAsciiStream( int columnIndex, InputStream value ) throws SQLException
   {
       resultSet.updateAsciiStream( columnIndex, value );
   }

   public void updateBinaryStream( int columnIndex, InputStream value ) throws SQLException
   {
       resultSet.updateBinaryStream( columnIndex, value );
   }

   public void updateCharacterStream( int columnIndex, Reader reader ) throws SQLException
   {
       resultSet.updateCharacterStream( columnIndex, reader );
   }

   /**
    * Blob and clob updates that take a stream or reader, with or without a length, all write to
    * the wrapped set directly.
    */
   public void updateBlob( int columnIndex, InputStream value ) throws SQLException
   {
       resultSet.updateBlob( columnIndex, value );
   }

   public void updateBlob( int columnIndex, InputStream value, long length ) throws SQLException
   {
       resultSet.updateBlob( columnIndex, value, length );
   }

   public void updateClob( int columnIndex, Reader reader ) throws SQLException
   {
       resultSet.updateClob( columnIndex, reader );
   }

   public void updateClob( int columnIndex, Reader reader, long length ) throws SQLException
   {
       resultSet.updateClob( columnIndex, reader, length );
   }

   /**
    * Row ids and XML values are never buffered; they go to the wrapped set at its own cursor.
    */
   public void updateRowId( int columnIndex, RowId value ) throws SQLException
   {
       resultSet.updateRowId( columnIndex, value );
   }

   public void updateSQLXML( int columnIndex, SQLXML value ) throws SQLException
   {
       resultSet.updateSQLXML( columnIndex, value );
   }

   public String getNString( String columnName ) throws SQLException
   {
       return getString( columnName );
   }

   public Reader getNCharacterStream( String columnName ) throws SQLException
   {
       return getCharacterStream( columnName );
   }

   public NClob getNClob( String columnName ) throws SQLException
   {
       return resultSet.getNClob( columnName );
   }

   public RowId getRowId( String columnName ) throws SQLException
   {
       return resultSet.getRowId( columnName );
   }

   public SQLXML getSQLXML( String columnName ) throws SQLException
   {
       return resultSet.getSQLXML( columnName );
   }

   public <T> T getObject( String columnName, Class<T> type ) throws SQLException
   {
       return resultSet.getObject( columnName, type );
   }

   public void updateNString( String columnName, String value ) throws SQLException
   {
       updateString( columnName, value );
   }

   public void updateNCharacterStream( String columnName, Reader reader ) throws SQLException
   {
       updateCharacterStream( columnName, reader );
   }

   public void updateNCharacterStream( String columnName, Reader reader, long length ) throws SQLException
   {
       updateCharacterStream( columnName, reader, length );
   }

   public void updateNClob( String columnName, NClob value ) throws SQLException
   {
       updateClob( columnName, value );
   }

   public void updateNClob( String columnName, Reader reader ) throws SQLException
   {
       updateClob( columnName, reader );
   }

   public void updateNClob( String columnName, Reader reader, long length ) throws SQLException
   {
       updateClob( columnName, reader, length );
   }

   /**
    * Like the index versions, this casts the length to int and buffers what it reads; the
    * overloads without a length below go straight to the wrapped set.
    */
   public void updateAsciiStream( String columnName, InputStream value, long length ) throws SQLException
   {
       updateAsciiStream( columnName, value, (int) length );
   }

   public void updateBinaryStream( String columnName, InputStream value, long length ) throws SQLException
   {
       updateBinaryStream( columnName, value, (int) length );
   }

   public void updateCharacterStream( String columnName, Reader reader, long length ) throws SQLException
   {
       updateCharacterStream( columnName, reader, (int) length );
   }

   public void updateAsciiStream( String columnName, InputStream value ) throws SQLException
   {
       resultSet.updateAsciiStream( columnName, value );
   }

   public void updateBinaryStream( String columnName, InputStream value ) throws SQLException
   {
       resultSet.updateBinaryStream( columnName, value );
   }

   public void updateCharacterStream( String columnName, Reader reader ) throws SQLException
   {
       resultSet.updateCharacterStream( columnName, reader );
   }

   public void updateBlob( String columnName, InputStream value ) throws SQLException
   {
       resultSet.updateBlob( columnName, value );
   }

   public void updateBlob( String columnName, InputStream value, long length ) throws SQLException
   {
       resultSet.updateBlob( columnName, value, length );
   }

   public void updateClob( String columnName, Reader reader ) throws SQLException
   {
       resultSet.updateClob( columnName, reader );
   }

   public void updateClob( String columnName, Reader reader, long length ) throws SQLException
   {
       resultSet.updateClob( columnName, reader, length );
   }

   public void updateRowId( String columnName, RowId value ) throws SQLException
   {
       resultSet.updateRowId( columnName, value );
   }

   public void updateSQLXML( String columnName, SQLXML value ) throws SQLException
   {
       resultSet.updateSQLXML( columnName, value );
   }

   public boolean isClosed() throws SQLException
   {
       return resultSet.isClosed();
   }

   public int getHoldability() throws SQLException
   {
       return resultSet.getHoldability();
   }

   /**
    * Answered by the wrapped set alone; this wrapper itself is not considered.
    */
   public <T> T unwrap( Class<T> iface ) throws SQLException
   {
       return resultSet.unwrap( iface );
   }

   public boolean isWrapperFor( Class<?> iface ) throws SQLException
   {
       return resultSet.isWrapperFor( iface );
   }
}
