package reports.utility.database;

import java.sql.Connection;
import java.sql.SQLException;

import com.zaxxer.hikari.HikariDataSource;

/** A pool of database connections; closing a connection gives it back */
public class ConnectionPool {

	private HikariDataSource dataSource;

	public ConnectionPool(String url, String user, String password){
		//the pool connects on the first getConnection()
		dataSource = new HikariDataSource();
		dataSource.setJdbcUrl(url);
		dataSource.setUsername(user);
		dataSource.setPassword(password);
	}

	/** returns a pooled connection, or null when the database can't be reached */
	public Connection getConnection(){
		try{
			return dataSource.getConnection();
		}catch(SQLException e){
			e.printStackTrace();
			return null;
		}
	}

}
