package privenex.util.database.testers;

import privenex.util.database.ConnectionTester;

/**
* Implementa um testador para o SGBDR Postgres. O comando SQL que verifica a 
* vida da sessão é <code>"select 1"</code>.
*/ 
public class PostgresConnectionTester extends BasicConnectionTester implements ConnectionTester
{
    /**
    * Fornece o comando SQL, neste caso <code>"select 1"</code>.
    * @return O comando SQL.
    */
    public String getSimpleStatement() { return "select 1"; }
}
