/*
 * Declares String keys and ConnectionManager values as the valid types of a map base class.
 */
package privenex.util.database;

import privenex.util.map.MapImplementation;

public class ConnectionManagerMap extends MapImplementation {
    @Override
    public Class getValidKeyType() {
        return String.class;
    }

    @Override
    public Class getValidValueType() {
        return ConnectionManager.class;
    }
}
