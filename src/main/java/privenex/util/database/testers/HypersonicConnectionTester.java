package privenex.util.database.testers;

import privenex.util.database.ConnectionTester;

/**
* Implementação de {@link ConnectionTester} para o banco de dados Hypersonic.
*/ 
public class HypersonicConnectionTester extends BasicConnectionTester implements ConnectionTester
{
    /**
    * Fornece o comando SQL para o banco de dados Hypersonic <code>"call 1"</code>.
    * @return O comando SQL.
    */
    public String getSimpleStatement() { return "call 1"; }
}
