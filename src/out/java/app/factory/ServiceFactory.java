/*
 * Declares two factory methods that each take a raw service Class: one builds a ServiceConnection
 * from a config, the other a ServiceHandle from a request.
 */
package app.factory;

import service.ServiceRequest;
import service.ServiceHandle;

import config.ConnectionConfig;

import connection.ServiceConnection;

public interface ServiceFactory {

    ServiceConnection createConnection(ConnectionConfig config,
                                       Class service);

    ServiceHandle createHandle(ServiceRequest request,
                               Class service);
}
