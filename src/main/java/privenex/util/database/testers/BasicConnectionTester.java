package privenex.util.database.testers;

import privenex.util.database.Connection;
import privenex.util.database.ConnectionTester;

import java.sql.SQLException;
import java.sql.Statement;

/**
* Implementa o método {@link ConnectionTester#checkIfAlive(Connection)}, utilizando o padrão 
* Template Method. Para que a condição de funcionamento da conexão possa ser alterada, o método
* {@link #checkIfAlive(Connection)} apenas delega para {@link #getSimpleStatement()} a tarefa de 
* fornecer o comando que será executado na conexão. A criação de novos {@link ConnectionTester}'s 
* pode ser feita simplesmente sobrecarregando o método {@link #getSimpleStatement()}, 
* fornecendo o comando SQL específico de um SGBDR.
*/
public abstract class BasicConnectionTester implements ConnectionTester
{
    /**
    * Checa se uma dada conexão ainda está viva. A forma de garantir a vida da sessão é a 
    * execução de um comando SQL simples, mas esse comando SQL não é fornecido aqui. A classe 
    * derivada deve fornecer uma implementação para o método {@link #getSimpleStatement()} 
    * retornando o comando SQL que será executado. Esse comando deve ser suficientemente simples 
    * para que sua execução seja recusada somente quando a conexão está imediatamente morta.
    * @param connection A conexão que será testada.
    * @return Verdadeiro caso o comando seja executado com sucesso. Falso caso a execução
    * lance uma {@link java.sql.SQLException}.
    */
    public boolean checkIfAlive(Connection connection)
    {
        // Only SQLException counts as a dead connection; a null connection or a runtime exception
        // from the driver reaches the caller.
        // The statement and its result are closed after every check, as the connection stays pooled.
        try (Statement statement = connection.createStatement())
        {
            // The result of execute is ignored, so the test passes whenever the command runs
            // without an exception, whatever it returns.
            statement.execute(getSimpleStatement());
            return true;
        }
        catch (SQLException exception)
        {
            // A refused command is reported the same way as a closed session.
            return false;
        }
    }

    /**
    * Sobrecarregue este método em uma classe derivada para fornecer um comando SQL válido.
    * @return O comando SQL que será executado para testar a conexão. Ex: "select 1".
    */
    public abstract String getSimpleStatement();
}
