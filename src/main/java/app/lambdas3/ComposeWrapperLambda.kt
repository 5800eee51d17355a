package app.lambdas3
