/*
 * Reads url, user and password from the classpath resource database.properties and wraps them in a
 * ConnectionPool. The factory is built lazily by getInstance, so every caller that goes through it
 * shares that one pool.
 */
package reports.utility.database;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Makes the one connection pool from the settings database.properties */
public class ConnectionPoolFactory {

	private static ConnectionPoolFactory instance;
	private ConnectionPool connectionPool;

	private ConnectionPoolFactory(){
		Properties properties = new Properties();
		try{
			InputStream in = ConnectionPoolFactory.class.getResourceAsStream("/database.properties");
			properties.load(in);
			in.close();
		}catch(IOException e){
			e.printStackTrace();
		}
		connectionPool = new ConnectionPool(properties.getProperty("url"), properties.getProperty("user"), properties.getProperty("password"));
	}

	/**
	 * The lock keeps two threads that call at once from each building a factory and a pool.
	 */
	public static synchronized ConnectionPoolFactory getInstance(){
		if(instance == null){
			instance = new ConnectionPoolFactory();
		}
		return instance;
	}

	public ConnectionPool getConnectionPool(){
		return connectionPool;
	}

}
