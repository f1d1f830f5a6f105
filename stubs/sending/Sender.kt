// Stand-in for the ad networking sender: sends a JSON body for a request.
package sending

import requests.Request

interface Sender {
    fun send(request: Request?, body: String)
}
