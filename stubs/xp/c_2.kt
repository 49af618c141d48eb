// Stands in for the withdraw feature's manager under the obfuscated name xp.c_2, which the members
// injectors hand to MainActivity.router: a routing.Router.
package xp

interface c_2 : routing.Router
