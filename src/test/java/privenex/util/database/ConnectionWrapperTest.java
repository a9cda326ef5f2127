package privenex.util.database;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConnectionWrapperTest {
    private ConnectionWrapper connection;

    @BeforeEach
    void createTable() throws SQLException {
        connection = new ConnectionWrapper(DriverManager.getConnection("jdbc:hsqldb:mem:wrapper", "SA", ""));
        connection.execute("create table item (id int primary key, name varchar(20))");
    }

    @AfterEach
    void dropDatabase() throws SQLException {
        connection.execute("shutdown");
    }

    private int count() throws SQLException {
        ResultSet resultSet = connection.execute("select count(*) from item");
        resultSet.next();
        return resultSet.getInt(1);
    }

    @Test
    void onlyTheOutermostEndCommits() throws SQLException {
        connection.startTransaction();
        connection.startTransaction();
        connection.execute("insert into item values (1, 'a')");
        connection.endTransaction();
        assertFalse(connection.getAutoCommit());
        connection.endTransaction();

        assertTrue(connection.getAutoCommit());
        assertEquals(1, count());

        connection.startTransaction();
        connection.startTransaction();
        connection.execute("insert into item values (2, 'b')");
        connection.endTransaction();
        connection.cancelTransaction();
        assertEquals(1, count());
    }

    @Test
    void cancelRollsBackAndAnInnerCancelKeepsTheWork() throws SQLException {
        connection.startTransaction();
        connection.execute("insert into item values (1, 'a')");
        connection.cancelTransaction();
        assertEquals(0, count());
        assertTrue(connection.getAutoCommit());

        connection.startTransaction();
        connection.startTransaction();
        connection.execute("insert into item values (1, 'a')");
        connection.cancelTransaction();
        connection.endTransaction();
        assertEquals(1, count());
    }

    @Test
    void updateCountFollowsTheLastStatement() throws SQLException {
        assertNull(connection.execute("insert into item values (1, 'a'), (2, 'b')"));
        assertEquals(2, connection.getUpdateCount());

        ResultSet resultSet = connection.execute("select * from item");
        assertEquals(-1, connection.getUpdateCount());
        assertEquals(2, resultSet.getRecordCount());
    }

    @Test
    void transactionBoundariesCannotBeBypassed() {
        assertThrows(UnsupportedOperationException.class, () -> connection.close());
        assertThrows(UnsupportedOperationException.class, () -> connection.commit());
        assertThrows(UnsupportedOperationException.class, () -> connection.rollback());
        assertThrows(UnsupportedOperationException.class, () -> connection.setAutoCommit(true));
    }
}
