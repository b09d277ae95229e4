package textinput


