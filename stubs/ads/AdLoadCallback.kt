// Stands in for the CAS last-page ad content held by a manager.
package ads

interface AdLoadCallback
