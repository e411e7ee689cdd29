// Stand-in for the maker's copy of Tomcat's JNDI factory, which no registry serves: Tomcat's own does the work.
package com.cyvolio.org.apache.naming.java;

public class javaURLContextFactory extends org.apache.naming.java.javaURLContextFactory {
}
