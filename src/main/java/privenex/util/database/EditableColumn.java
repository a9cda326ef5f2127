/*
 * Both fields are set only in the constructor and never changed, so a new value needs a new
 * instance; null is stored as given.
 */
package privenex.util.database;

/**
 * A column name and its buffered value, held by ResultSetWrapper until updateRow() or insertRow().
 */
public class EditableColumn
{
   private String columnName;
   private Object value;

   public EditableColumn( String columnName, Object value )
   {
       this.columnName = columnName;
       this.value = value;
   }

   public String getColumnName()
   {
       return columnName;
   }

   public Object getValue()
   {
       return value;
   }
}
